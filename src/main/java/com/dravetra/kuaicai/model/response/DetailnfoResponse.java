/*
 * Describes the good-detail answer as nested classes that Gson fills by matching field names to
 * JSON keys, so renaming a field here stops it from receiving its value. There are no setters. A
 * missing key leaves objects and lists null and numbers 0, so readers should check data, dtl,
 * recommend and level before using them.
 */
package com.dravetra.kuaicai.model.response;

import java.util.List;

/**
 * Good detail (app/goodnock/detail): the good, recommended goods and the user's rebate level.
 */
public class DetailnfoResponse extends BaseResponse {
    private DetailInfo data;

    public DetailInfo getData() {
        return data;
    }

    /**
     * Detail, recommendations and level.
     */
    public static class DetailInfo {
        private Dtl dtl;
        private List<Recommend> recommend;
        private Level level;

        public Dtl getDtl() {
            return dtl;
        }

        public List<Recommend> getRecommend() {
            return recommend;
        }

        public Level getLevel() {
            return level;
        }

        /**
         * The good: banner pictures, title, sales, shop and its scores, source price,
         * detail pictures.
         */
        public static class Dtl {
            private List<String> small;
            private String title;
            private int volume;
            private String city;
            /**
             * The source price, city, shop name and all three scores arrive as text; parse them
             * before any arithmetic or comparison, e.g. "4.8" to 4.8.
             */
            private String src_price;
            private String nick;
            private String item_score;
            private String service_score;
            /**
             * Gson matches the key by field name, so this spelling has to stay exactly as the
             * server sends it.
             */
            private String delivery_scrore;
            private List<String> pic_list;

            public List<String> getSmall() {
                return small;
            }

            public String getTitle() {
                return title;
            }

            public int getVolume() {
                return volume;
            }

            public String getCity() {
                return city;
            }

            public String getSrc_price() {
                return src_price;
            }

            public String getNick() {
                return nick;
            }

            public String getItem_score() {
                return item_score;
            }

            public String getService_score() {
                return service_score;
            }

            public String getDelivery_scrore() {
                return delivery_scrore;
            }

            public List<String> getPic_list() {
                return pic_list;
            }
        }

        /**
         * A recommended good; prices are decimal strings in yuan, from 0 is Taobao.
         */
        public static class Recommend {
            private String pic;
            private String title;
            private String payPrice;
            private String originPrice;
            /**
             * Recommend carries the same price, coupon and source fields as a list item but no
             * sales count, so the two types cannot be swapped without mapping.
             */
            private int from;
            /**
             * goodId is text, so ids are compared with equals rather than by number.
             */
            private String goodId;
            /**
             * rebatePrice and couponPrice are decimal text like payPrice; e.g. "1.50" has to be
             * parsed, not cast.
             */
            private String rebatePrice;
            private String couponPrice;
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

            public int getFrom() {
                return from;
            }

            public String getGoodId() {
                return goodId;
            }

            public String getRebatePrice() {
                return rebatePrice;
            }

            public String getCouponPrice() {
                return couponPrice;
            }

            public String getCouponEnd() {
                return couponEnd;
            }
        }

        /**
         * Rebate level (0 none) and its extra share as a fraction.
         */
        public static class Level {
            private int level;
            /**
             * A fraction, so 0.2 stands for 20 percent; nothing here checks it against level.
             */
            private double percent;

            public int getLevel() {
                return level;
            }

            public double getPercent() {
                return percent;
            }
        }
    }
}
