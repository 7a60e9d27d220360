/*
 * Describes the rebate-level answer as one data object that Gson fills by field name and that
 * exposes only getters.
 */
package com.dravetra.kuaicai.model.response;

/**
 * The user's rebate level and invitation data (app/user/pointlevel).
 */
public class PointLevelResponse extends BaseResponse {
    private PointLevel data;

    public PointLevel getData() {
        return data;
    }

    /**
     * Level 0 to 5, points (a number as text), likes and invites, share texts.
     */
    public static class PointLevel {
        /**
         * Parsing does not check this number, so a value outside 0 to 5 passes through unchanged.
         */
        private int level;
        private String validDate;
        /**
         * Text, so "120" must be parsed before comparing or adding; thumbsUp and inviteNum arrive
         * as ints already.
         */
        private String point;
        private int thumbsUp;
        private int inviteNum;
        /**
         * command, inviteCode and inviteUrl are strings used as the server sends them, or null
         * when a key is absent.
         */
        private String command;
        private String inviteCode;
        private String inviteUrl;

        public int getLevel() {
            return level;
        }

        public String getValidDate() {
            return validDate;
        }

        public String getPoint() {
            return point;
        }

        public int getThumbsUp() {
            return thumbsUp;
        }

        public int getInviteNum() {
            return inviteNum;
        }

        public String getCommand() {
            return command;
        }

        public String getInviteCode() {
            return inviteCode;
        }

        public String getInviteUrl() {
            return inviteUrl;
        }
    }
}
