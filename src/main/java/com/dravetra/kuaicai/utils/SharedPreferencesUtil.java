/*
 * Wraps one private SharedPreferences file with typed save and read pairs. Every call reopens the
 * file through the application context, so any Context can be passed and none is kept. Writes use
 * apply, so the new value is visible to later reads at once while the disk write happens
 * asynchronously. saveLoginInfo writes its four keys in a single edit. FormatUtil.jointUrl reads
 * "token" and "id" back from here.
 */
package com.dravetra.kuaicai.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes the app's single preferences file "kuaicai". Missing values read as "",
 * false or 0.
 */
public class SharedPreferencesUtil {

    private static final String FILE_NAME = "kuaicai";

    /**
     * Going through the application context means an Activity passed in is not retained. The
     * platform caches the instance by file name, so calling this on every read and write is cheap.
     */
    private static SharedPreferences getSp(Context context) {
        return context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void saveString(Context context, String key, String value) {
        getSp(context).edit().putString(key, value).apply();
    }

    /**
     * Reading a key that was stored under a different type throws ClassCastException; the default
     * value only applies when the key is missing.
     */
    public static String getSavedString(Context context, String key) {
        return getSp(context).getString(key, "");
    }

    public static void saveBool(Context context, String key, boolean value) {
        getSp(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getSavedBool(Context context, String key) {
        return getSp(context).getBoolean(key, false);
    }

    public static void saveInt(Context context, String key, int value) {
        getSp(context).edit().putInt(key, value).apply();
    }

    public static int getSavedInt(Context context, String key) {
        return getSp(context).getInt(key, 0);
    }

    public static void remove(Context context, String key) {
        getSp(context).edit().remove(key).apply();
    }

    /**
     * Saves the session: token under "token", userId under "id", nickname under "nickName" and
     * photo under "avatar".
     */
    public static void saveLoginInfo(Context context, String token, String userId, String nickname,
                                     String photo) {
        // A single editor with one apply stores all four values together, so a read cannot see
        // only part of the session.
        getSp(context).edit()
                .putString("token", token)
                .putString("id", userId)
                .putString("nickName", nickname)
                .putString("avatar", photo)
                .apply();
    }
}
