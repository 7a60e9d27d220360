/*
 * Describes the game-state answer as nested classes that Gson fills by field name. It holds the
 * friends' packets, the random bubbles, the user's own figures with today's totals, and the friend
 * ranking. Only a friend packet's two countdown fields have setters, so just these can change
 * after parsing. A missing key leaves objects and lists null and numbers 0.
 */
package com.dravetra.kuaicai.model.response;

import java.util.List;

/**
 * State of one red-packet game (h5/game(zlz|hbnz|hbs)/index): friends' packets, the random bubbles,
 * the user's figures and the friend ranking.
 */
public class InitInfoResponse extends BaseResponse {
    private InitInfo data;

    public InitInfo getData() {
        return data;
    }

    /**
     * Everything a game screen shows.
     */
    public static class InitInfo {
        private List<FriendPacket> friendPacket;
        private RandPacket randPacket;
        private UserInfo userInfo;
        private Rank rank;

        public List<FriendPacket> getFriendPacket() {
            return friendPacket;
        }

        public RandPacket getRandPacket() {
            return randPacket;
        }

        public UserInfo getUserInfo() {
            return userInfo;
        }

        public Rank getRank() {
            return rank;
        }

        /**
         * A friend's packet: less seconds left (0 ready) of a cycle of cycle seconds.
         */
        public static class FriendPacket {
            private int id;
            private String avatar;
            private String name;
            /**
             * Elapsed time is cycle minus less; e.g. less 120 of cycle 3600 means 3480 seconds
             * have passed and the packet is ready in two minutes.
             */
            private int less;
            private int cycle;

            public int getId() {
                return id;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getName() {
                return name;
            }

            public int getLess() {
                return less;
            }

            /**
             * These two setters make the countdown mutable after parsing; the object then holds
             * the last value set, not the server's.
             */
            public void setLess(int less) {
                this.less = less;
            }

            public int getCycle() {
                return cycle;
            }

            public void setCycle(int cycle) {
                this.cycle = cycle;
            }
        }

        /**
         * The random bubbles.
         */
        public static class RandPacket {
            private List<PacketList> list;

            public List<PacketList> getList() {
                return list;
            }

            /**
             * A bubble: type "1" is coins; less seconds until it can be taken.
             */
            public static class PacketList {
                private int idx;
                /**
                 * type is text, so compare it with "1".equals(type); a null type then reads as not
                 * coins.
                 */
                private String type;
                /**
                 * Unlike a friend packet's less, this one has no setter, so a local countdown
                 * needs its own state.
                 */
                private int less;

                public int getIdx() {
                    return idx;
                }

                public String getType() {
                    return type;
                }

                public int getLess() {
                    return less;
                }
            }
        }

        /**
         * The user's figures in this game; cash is in fen.
         */
        public static class UserInfo {
            private String avatar;
            /**
             * Text in fen; "1234" is 12.34 yuan after parsing and dividing by 100.
             */
            private String cash;
            /**
             * coin, both levels and the current invite count are text while nextInviteNum is an
             * int, so parse curInviteNum before comparing; e.g. "3" against 5 leaves 2 invites to
             * go.
             */
            private String coin;
            private String curLevel;
            private String curInviteNum;
            private int nextInviteNum;
            private String nextLevel;
            /**
             * Null if the key is absent; the two counts inside default to 0.
             */
            private TodayAward todayAward;

            public String getAvatar() {
                return avatar;
            }

            public String getCash() {
                return cash;
            }

            public String getCoin() {
                return coin;
            }

            public String getCurLevel() {
                return curLevel;
            }

            public String getCurInviteNum() {
                return curInviteNum;
            }

            public int getNextInviteNum() {
                return nextInviteNum;
            }

            public String getNextLevel() {
                return nextLevel;
            }

            public TodayAward getTodayAward() {
                return todayAward;
            }

            /**
             * Coins and packets taken today.
             */
            public static class TodayAward {
                private int coinCount;
                private int packetCount;

                public int getCoinCount() {
                    return coinCount;
                }

                public int getPacketCount() {
                    return packetCount;
                }
            }
        }

        /**
         * Friend ranking and the user's place in it.
         */
        public static class Rank {
            private int selfRank;
            private List<RankList> list;

            public int getSelfRank() {
                return selfRank;
            }

            public List<RankList> getList() {
                return list;
            }

            /**
             * A ranked friend; total is in fen.
             */
            public static class RankList {
                /**
                 * Kept apart from RankListEntity, whose keys are nickname, friend and money rather
                 * than name, friends and total, so the two types cannot parse the same JSON.
                 */
                private String avatar;
                private String name;
                private int friends;
                /**
                 * Text in fen; "250" is 2.50 yuan.
                 */
                private String total;

                public String getAvatar() {
                    return avatar;
                }

                public String getName() {
                    return name;
                }

                public int getFriends() {
                    return friends;
                }

                public String getTotal() {
                    return total;
                }
            }
        }
    }
}
