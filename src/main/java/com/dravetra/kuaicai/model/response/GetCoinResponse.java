package com.dravetra.kuaicai.model.response;

/**
 * Daily sign-in award (app/user/signin).
 */
public class GetCoinResponse extends BaseResponse {
    private GetCoin data;

    public GetCoin getData() {
        return data;
    }

    /**
     * award_type 1 means coins, otherwise cash in fen.
     */
    public static class GetCoin {
        private int award_type;
        private String money;

        public int getAward_type() {
            return award_type;
        }

        public String getMoney() {
            return money;
        }
    }
}
