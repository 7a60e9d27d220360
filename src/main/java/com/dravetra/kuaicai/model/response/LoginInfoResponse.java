package com.dravetra.kuaicai.model.response;

/**
 * Login by phone code (app/usernock/mlogin): the token and the user's profile.
 */
public class LoginInfoResponse extends BaseResponse {
    private LoginInfo data;

    public LoginInfo getData() {
        return data;
    }

    /**
     * Token sent with later requests, and the profile.
     */
    public static class LoginInfo {
        private String token;
        private UserInfo userInfo;

        public String getToken() {
            return token;
        }

        public UserInfo getUserInfo() {
            return userInfo;
        }

        /**
         * Profile saved after login.
         */
        public static class UserInfo {
            private String id;
            private String nickName;
            private String avatar;

            public String getId() {
                return id;
            }

            public String getNickName() {
                return nickName;
            }

            public String getAvatar() {
                return avatar;
            }
        }
    }
}
