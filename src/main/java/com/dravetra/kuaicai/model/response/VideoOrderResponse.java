package com.dravetra.kuaicai.model.response;

import java.util.List;

/**
 * Friend rented by watching a video (app/h5game/videoorder).
 */
public class VideoOrderResponse extends BaseResponse {
    private VideoOrder data;

    public VideoOrder getData() {
        return data;
    }

    /**
     * Rented friends; the first one is shown.
     */
    public static class VideoOrder {
        private List<Friend> friendList;

        public List<Friend> getFriendList() {
            return friendList;
        }

        /**
         * A rented friend.
         */
        public static class Friend {
            private String avatar;
            private String name;

            public String getAvatar() {
                return avatar;
            }

            public String getName() {
                return name;
            }
        }
    }
}
