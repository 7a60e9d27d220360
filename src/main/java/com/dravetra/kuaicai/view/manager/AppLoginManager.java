/*
 * Reads the saved "login" boolean through SharedPreferencesUtil to tell whether the user is logged
 * in.
 */
package com.dravetra.kuaicai.view.manager;

import android.content.Context;

import com.dravetra.kuaicai.utils.SharedPreferencesUtil;

public class AppLoginManager {

    public static boolean isLogin(Context context) {
        return SharedPreferencesUtil.getSavedBool(context, "login");

    }

}
