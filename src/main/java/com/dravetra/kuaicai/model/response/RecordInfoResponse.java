package com.dravetra.kuaicai.model.response;

import java.util.List;

/**
 * A page of the user's withdrawals (app/user/drawlist).
 */
public class RecordInfoResponse extends BaseResponse {
    private List<RecordInfo> data;

    public List<RecordInfo> getData() {
        return data;
    }

    /**
     * A withdrawal: money in fen, status 0 pending, 1 paid, 2 rejected, create_at in seconds.
     */
    public static class RecordInfo {
        private String name;
        private int money;
        private int status;
        private int create_at;

        public String getName() {
            return name;
        }

        public int getMoney() {
            return money;
        }

        public int getStatus() {
            return status;
        }

        public int getCreate_at() {
            return create_at;
        }
    }
}
