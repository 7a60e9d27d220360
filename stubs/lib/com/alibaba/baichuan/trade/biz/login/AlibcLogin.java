package com.alibaba.baichuan.trade.biz.login;

/**
 * Stand-in for the Alibaba Baichuan sign-in SDK (sign-in service, not served): showLogin reports
 * an authorised login at once, as onSuccess(2, openId, userNick); 2 is the code callers treat as
 * authorised.
 */
public class AlibcLogin {

    private static final AlibcLogin INSTANCE = new AlibcLogin();

    public static AlibcLogin getInstance() {
        return INSTANCE;
    }

    public void showLogin(AlibcLoginCallback callback) {
        callback.onSuccess(2, "standin-open-id", "standin-user");
    }
}
