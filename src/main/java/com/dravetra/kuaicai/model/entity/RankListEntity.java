/*
 * Holds one leaderboard row; there are only getters, so Gson sets the fields from keys of the same
 * name, and money stays text until shown.
 */
package com.dravetra.kuaicai.model.entity;

/**
 * A leaderboard row; money is in fen.
 */
public class RankListEntity {
    private String avatar;
    private String nickname;
    private int friend;
    private String money;

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public int getFriend() {
        return friend;
    }

    public String getMoney() {
        return money;
    }
}
