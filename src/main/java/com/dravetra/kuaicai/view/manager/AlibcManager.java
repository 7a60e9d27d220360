/*
 * Static helpers around the Baichuan trade SDK: one opens a product URL in the native client and
 * the other runs the authorization login. showDetailPage sets native open type, a back URL and no
 * fallback when the native open fails. It then logs success and logs every failure, adding a toast
 * for code -1. login saves an "ali_login" flag through SharedPreferencesUtil only when the SDK
 * reports result 2.
 */
package com.dravetra.kuaicai.view.manager;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.trade.biz.applink.adapter.AlibcFailModeType;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.alibaba.baichuan.trade.common.utils.AlibcLogger;
import com.dravetra.kuaicai.utils.SharedPreferencesUtil;
import com.dravetra.kuaicai.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class AlibcManager {


    private static final String TAG = "Alibc";

    /**
     * clientType goes unchanged into setClientType, and url is the page that openByUrl opens.
     */
    public static void showDetailPage(Activity activity, String url, String clientType) {
        AlibcShowParams showParams = new AlibcShowParams();
        showParams.setOpenType(OpenType.Native);
        showParams.setClientType(clientType);
        showParams.setBackUrl("alisdk://");
        showParams.setNativeOpenFailedMode(AlibcFailModeType.AlibcNativeFailModeNONE);// 唤端失败时不做额外处理
        // An empty map, so no tracking values are added to the open.
        final Map<String, String> trackParams = new HashMap<>();
        WebViewClient webViewClient = new WebViewClient();

        AlibcTrade.openByUrl(activity, "", url, null, webViewClient,
                new WebChromeClient(), showParams, null, trackParams,
                new AlibcTradeCallback() {
                    @Override
                    public void onTradeSuccess(AlibcTradeResult alibcTradeResult) {
                        AlibcLogger.i("json", "open detail page success");
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        AlibcLogger.e("json", "code=" + code + ", msg=" + msg);
                        // Other failure codes are only logged.
                        if (code == -1) {
                            ToastUtil.show("唤端失败，失败模式为none");
                        }
                    }
                });

    }

    /**
     * 阿里百川授权登录
     */
    public static void login(final Context context) {
        AlibcLogin.getInstance().showLogin(new AlibcLoginCallback() {
            @Override
            public void onSuccess(int loginResult, String openId, String userNick) {
                // Any other loginResult, and every onFailure, leaves the saved flag unchanged. A
                // failed login therefore never clears an earlier true.
                if (loginResult == 2) {
                    Log.i(TAG, "获取淘宝用户信息成功");
                    // 表示百川授权登录成功，保存登录状态
                    SharedPreferencesUtil.saveBool(context, "ali_login", true);
                }

            }

            @Override
            public void onFailure(int code, String msg) {
                Log.i(TAG, "onFailure: " + code + "-----" + msg);

            }
        });
    }


}
