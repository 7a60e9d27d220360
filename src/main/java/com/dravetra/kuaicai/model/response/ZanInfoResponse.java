package com.dravetra.kuaicai.model.response;

/**
 * Like of a shared command (app/user/thumbs).
 */
public class ZanInfoResponse extends BaseResponse {
    private ZanInfo data;

    public ZanInfo getData() {
        return data;
    }

    /**
     * first is true for the first like.
     */
    public static class ZanInfo {
        private boolean first;

        public boolean isFirst() {
            return first;
        }
    }
}
