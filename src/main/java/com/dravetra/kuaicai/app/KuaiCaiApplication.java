package com.dravetra.kuaicai.app;

import android.app.Application;
import android.content.Context;

import com.dravetra.kuaicai.R;
import com.dravetra.kuaicai.utils.SharedPreferencesUtil;
import com.dravetra.kuaicai.view.help.MiitHelper;

/**
 * Keeps the application context for the helpers that take none (ToastUtil), puts the shipped
 * settings (res/values/settings.xml) into preferences before any screen reads them, and asks the
 * device-id service for the OAID at start.
 */
public class KuaiCaiApplication extends Application {

    private static Context context;
    private static boolean isSupportOaid;
    private static int errorCode;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        for (String setting : getResources().getStringArray(R.array.settings)) {
            int split = setting.indexOf('=');
            SharedPreferencesUtil.saveString(this, setting.substring(0, split), setting.substring(split + 1));
        }
        new MiitHelper(null).getDeviceIds(this);
    }

    public static Context getContext() {
        return context;
    }

    public static void setIsSupportOaid(boolean isSupport) {
        isSupportOaid = isSupport;
    }

    public static void setIsSupportOaid(boolean isSupport, int errCode) {
        isSupportOaid = isSupport;
        errorCode = errCode;
    }
}
