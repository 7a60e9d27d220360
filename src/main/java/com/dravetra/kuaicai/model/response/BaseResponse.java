package com.dravetra.kuaicai.model.response;

/**
 * Common envelope of every backend answer: code 0 means success, msg is the text shown
 * otherwise. Used as is for requests whose answer carries no data.
 */
public class BaseResponse {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
