package com.appcpx.sdk.category.gaoead;

import android.app.Activity;

/**
 * Stand-in for the JieTu offer-wall SDK (ad service, not served): constructing it only records
 * the request in {@link #last}, for tests to read; no task wall is opened.
 */
public class JieTuAd {

    /** The most recently constructed request. */
    public static JieTuAd last;

    private final Activity activity;
    private final Object extra;
    private final String appId;
    private final String userId;
    private final String type;
    private final boolean flag;

    /**
     * @param extra second argument; callers pass null
     * @param type  "cpl" (play tasks) or "gaoe" (screenshot tasks)
     * @param flag  callers pass false
     */
    public JieTuAd(Activity activity, Object extra, String appId, String userId, String type,
                   boolean flag) {
        this.activity = activity;
        this.extra = extra;
        this.appId = appId;
        this.userId = userId;
        this.type = type;
        this.flag = flag;
        last = this;
    }

    public Activity getActivity() {
        return activity;
    }

    public Object getExtra() {
        return extra;
    }

    public String getAppId() {
        return appId;
    }

    public String getUserId() {
        return userId;
    }

    public String getType() {
        return type;
    }

    public boolean getFlag() {
        return flag;
    }
}
