package com.dravetra.kuaicai.model.response;

/**
 * The user's balances (app/user/dyncinfo).
 */
public class UserInfoResponse extends BaseResponse {
    private UserInfo data;

    public UserInfo getData() {
        return data;
    }

    /**
     * cash and wait in fen, coin count, own invite code, whether an inviter is bound,
     * seconds until the next paper packet opens.
     */
    public static class UserInfo {
        private String cash;
        private int coin;
        private String wait;
        private String inviteCode;
        private boolean invited;
        private int lessOpen;

        public String getCash() {
            return cash;
        }

        public int getCoin() {
            return coin;
        }

        public String getWait() {
            return wait;
        }

        public String getInviteCode() {
            return inviteCode;
        }

        public boolean isInvited() {
            return invited;
        }

        public int getLessOpen() {
            return lessOpen;
        }
    }
}
