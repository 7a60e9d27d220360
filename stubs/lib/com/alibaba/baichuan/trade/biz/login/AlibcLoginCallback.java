package com.alibaba.baichuan.trade.biz.login;

/** Stand-in for the Alibaba Baichuan sign-in SDK (sign-in service, not served): login result. */
public interface AlibcLoginCallback {

    void onSuccess(int loginResult, String openId, String userNick);

    void onFailure(int code, String msg);
}
