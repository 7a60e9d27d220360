/*
 * Parses the newcomer-award answer; money is text in fen, so "150" reads as 1.50 yuan.
 */
package com.dravetra.kuaicai.model.response;

/**
 * Newcomer award (app/h5game/neweraward).
 */
public class MoneyResponse extends BaseResponse {
    private Money data;

    public Money getData() {
        return data;
    }

    /**
     * Award in fen.
     */
    public static class Money {
        private String money;

        public String getMoney() {
            return money;
        }
    }
}
