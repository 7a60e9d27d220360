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
    private final String userId;
    private final String type;

    /**
     * @param extra second argument; callers pass null
     * @param type  "cpl" (play tasks) or "gaoe" (screenshot tasks)
     * @param flag  callers pass false
     */
    public JieTuAd(Activity activity, Object extra, String appId, String userId, String type,
                   boolean flag) {
        this.activity = activity;
        this.userId = userId;
        this.type = type;
        last = this;
    }

    public Activity getActivity() {
        return activity;
    }

    public String getUserId() {
        return userId;
    }

    public String getType() {
        return type;
    }
}
