package com.dravetra.kuaicai.model.response;

import java.util.List;

/**
 * Goods of the home page grid (app/goodnock/rand99).
 */
public class Rand99Response extends BaseResponse {
    private List<Rand99> data;

    public List<Rand99> getData() {
        return data;
    }

    /**
     * A good: picture and source price in yuan.
     */
    public static class Rand99 {
        private String pic;
        private String srcPrice;

        public String getPic() {
            return pic;
        }

        public String getSrcPrice() {
            return srcPrice;
        }
    }
}
