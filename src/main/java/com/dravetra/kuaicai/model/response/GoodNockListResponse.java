/*
 * Describes a page of goods as a list that Gson fills by field name. Several list endpoints share
 * this shape, so changing a field here affects all of them.
 */
package com.dravetra.kuaicai.model.response;

import java.util.List;

/**
 * A page of goods (app/goodnock/list, list99, quan, recommend and app/good/hotsale).
 */
public class GoodNockListResponse extends BaseResponse {
    /**
     * Null if the server omits data, so check it before iterating.
     */
    private List<GoodNockList> data;

    public List<GoodNockList> getData() {
        return data;
    }

    /**
     * One good; prices are decimal strings in yuan, from 0 is Taobao, otherwise Pinduoduo.
     */
    public static class GoodNockList {
        private String pic;
        private String title;
        /**
         * Price fields are text; a value such as "19.90" must be parsed before it is compared or
         * summed.
         */
        private String payPrice;
        private String originPrice;
        private String couponPrice;
        private String rebatePrice;
        /**
         * sales is the one field that a detail Recommend lacks.
         */
        private int sales;
        private int from;
        private String goodId;
        private String couponEnd;

        public String getPic() {
            return pic;
        }

        public String getTitle() {
            return title;
        }

        public String getPayPrice() {
            return payPrice;
        }

        public String getOriginPrice() {
            return originPrice;
        }

        public String getCouponPrice() {
            return couponPrice;
        }

        public String getRebatePrice() {
            return rebatePrice;
        }

        public int getSales() {
            return sales;
        }

        public int getFrom() {
            return from;
        }

        public String getGoodId() {
            return goodId;
        }

        public String getCouponEnd() {
            return couponEnd;
        }
    }
}
