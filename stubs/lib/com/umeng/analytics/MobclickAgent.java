package com.umeng.analytics;

import android.content.Context;

import java.util.Map;

/** Stand-in for the Umeng analytics SDK (analytics service, not served): records nothing. */
public class MobclickAgent {

    /** Count event; no-op. */
    public static void onEvent(Context context, String eventId) {
    }

    /** Event with attributes; no-op. */
    public static void onEventObject(Context context, String eventId, Map<String, Object> map) {
    }
}
