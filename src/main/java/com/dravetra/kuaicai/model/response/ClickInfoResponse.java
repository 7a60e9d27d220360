package com.dravetra.kuaicai.model.response;

/**
 * Buy link of one good (app/good/click), opened in the merchant app or the browser.
 */
public class ClickInfoResponse extends BaseResponse {
    private ClickInfo data;

    public ClickInfo getData() {
        return data;
    }

    /**
     * link is the web address, app the address the merchant app opens.
     */
    public static class ClickInfo {
        private String link;
        private String app;

        public String getLink() {
            return link;
        }

        public String getApp() {
            return app;
        }
    }
}
