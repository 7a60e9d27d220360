package com.dravetra.kuaicai.model.response;

import java.util.List;

/**
 * Phone-bill options (app/usernock/telebill): bill amount and the coins it needs.
 */
public class BillInfoResponse extends BaseResponse {
    private List<BillInfo> data;

    public List<BillInfo> getData() {
        return data;
    }

    /**
     * One option: money is the bill amount; coin plus charge is the coin count shown as needed.
     */
    public static class BillInfo {
        private int money;
        private int coin;
        private int charge;

        public int getMoney() {
            return money;
        }

        public int getCoin() {
            return coin;
        }

        public int getCharge() {
            return charge;
        }
    }
}
