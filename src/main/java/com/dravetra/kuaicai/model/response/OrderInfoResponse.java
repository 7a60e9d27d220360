package com.dravetra.kuaicai.model.response;

import java.util.List;

/**
 * A page of the user's rebate orders (app/user/orders).
 */
public class OrderInfoResponse extends BaseResponse {
    private List<OrderInfo> data;

    public List<OrderInfo> getData() {
        return data;
    }

    /**
     * An order: f "0" is Taobao; income in fen; status 0, 1 or 2; url opens the good.
     */
    public static class OrderInfo {
        private String f;
        private String pic;
        private String income;
        private int status;
        private String award_at;
        private String create;
        private String url;

        public String getF() {
            return f;
        }

        public String getPic() {
            return pic;
        }

        public String getIncome() {
            return income;
        }

        public int getStatus() {
            return status;
        }

        public String getAward_at() {
            return award_at;
        }

        public String getCreate() {
            return create;
        }

        public String getUrl() {
            return url;
        }
    }
}
