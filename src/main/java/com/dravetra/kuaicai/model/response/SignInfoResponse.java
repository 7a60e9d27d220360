package com.dravetra.kuaicai.model.response;

import com.dravetra.kuaicai.model.entity.SignInfoEntity;

import java.util.List;

/**
 * Sign-in calendar (app/user/signinconf).
 */
public class SignInfoResponse extends BaseResponse {
    private SignInfo data;

    public SignInfo getData() {
        return data;
    }

    /**
     * Days signed in a row and the calendar days.
     */
    public static class SignInfo {
        private int days;
        private List<SignInfoEntity> list;

        public int getDays() {
            return days;
        }

        public List<SignInfoEntity> getList() {
            return list;
        }
    }
}
