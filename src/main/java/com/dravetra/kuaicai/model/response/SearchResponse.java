/*
 * Holds the parsed reply of the goods search. Its data wraps two lists of the same item type,
 * attach and list, which are kept apart so a screen can show them in that order. Each item also
 * carries its own attach flag. setAttach is the only setter in the file, so that flag is the one
 * value a caller can change after parsing; every other field keeps what the reply carried.
 */
package com.dravetra.kuaicai.model.response;

import java.util.List;

/**
 * Search results (app/goodnock/search): goods put first, then the found goods.
 */
public class SearchResponse extends BaseResponse {
    private SearchData data;

    public SearchData getData() {
        return data;
    }

    /**
     * attach goods are shown before list.
     */
    public static class SearchData {
        /**
         * Both lists use the same SearchList type, so items from either can be joined into one
         * list. Each item's attach field is stored on its own and does not depend on which of the
         * two lists holds it.
         */
        private List<SearchList> attach;
        private List<SearchList> list;

        public List<SearchList> getAttach() {
            return attach;
        }

        public List<SearchList> getList() {
            return list;
        }

        /**
         * A found good; prices are decimal strings in yuan.
         */
        public static class SearchList {
            private String pic;
            private boolean attach;
            private String title;
            /**
             * Every price is kept as text and has to be parsed as a number before any arithmetic
             * or comparison.
             */
            private String payPrice;
            private String originPrice;
            private String couponPrice;
            private String rebatePrice;
            private String shopName;
            /**
             * sales is the only numeric field in an item, so it can be compared or summed without
             * parsing.
             */
            private int sales;
            private String goodId;
            /**
             * couponEnd is stored as the raw text of the reply, and nothing here parses it.
             */
            private String couponEnd;

            public String getPic() {
                return pic;
            }

            public boolean isAttach() {
                return attach;
            }

            public void setAttach(boolean attach) {
                this.attach = attach;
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

            public String getShopName() {
                return shopName;
            }

            public int getSales() {
                return sales;
            }

            public String getGoodId() {
                return goodId;
            }

            public String getCouponEnd() {
                return couponEnd;
            }
        }
    }
}
