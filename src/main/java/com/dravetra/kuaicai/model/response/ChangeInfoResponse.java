package com.dravetra.kuaicai.model.response;

import java.util.List;

/**
 * Cash exchange options (app/usernock/packetlist): amount, coin price and whether it is used up.
 */
public class ChangeInfoResponse extends BaseResponse {
    private List<ChangeInfo> data;

    public List<ChangeInfo> getData() {
        return data;
    }

    /**
     * One option: money in yuan, coin its price, exchanged true once taken.
     */
    public static class ChangeInfo {
        private int money;
        private int coin;
        private boolean exchanged;

        public int getMoney() {
            return money;
        }

        public int getCoin() {
            return coin;
        }

        public boolean isExchanged() {
            return exchanged;
        }
    }
}
