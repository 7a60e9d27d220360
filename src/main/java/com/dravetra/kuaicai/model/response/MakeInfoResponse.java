package com.dravetra.kuaicai.model.response;

/**
 * Welfare page links (app/usernock/sysinfo): packet award page, shop page, registered users.
 */
public class MakeInfoResponse extends BaseResponse {
    private MakeInfo data;

    public MakeInfo getData() {
        return data;
    }

    /**
     * prePacketAward and shop.url are page addresses; totalReg the registered-user count.
     */
    public static class MakeInfo {
        private String prePacketAward;
        private Shop shop;
        private String totalReg;

        public String getPrePacketAward() {
            return prePacketAward;
        }

        public Shop getShop() {
            return shop;
        }

        public String getTotalReg() {
            return totalReg;
        }

        /**
         * Shop page.
         */
        public static class Shop {
            private String url;

            public String getUrl() {
                return url;
            }
        }
    }
}
