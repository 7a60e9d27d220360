package com.dravetra.kuaicai.model.response;

/**
 * Answer of app/user/telecharge (the page that pays the phone bill) and of
 * app/user/exchangecoin (data not read).
 */
public class ChargeBillResponse extends BaseResponse {
    private ChargeBill data;

    public ChargeBill getData() {
        return data;
    }

    /**
     * Address of the payment page.
     */
    public static class ChargeBill {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
