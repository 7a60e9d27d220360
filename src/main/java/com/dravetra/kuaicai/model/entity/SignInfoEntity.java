package com.dravetra.kuaicai.model.entity;

/**
 * A sign-in calendar day: date yyyyMMdd, state 0 not signed, award_type 0 coins, otherwise a
 * red packet.
 */
public class SignInfoEntity {
    private String date;
    private int state;
    private int award_type;

    public String getDate() {
        return date;
    }

    public int getState() {
        return state;
    }

    public int getAward_type() {
        return award_type;
    }

    public void setAward_type(int award_type) {
        this.award_type = award_type;
    }
}
