package com.dravetra.kuaicai.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.TouchDelegate;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Unit conversion, keyboard, touch-rate and hit-area helpers.
 */
public class CommonUtil {

    /** Shortest gap in ms between two allowed touches. */
    private static final long MIN_TOUCH_GAP = 100;
    private static long lastTouchTime;

    public static int dp2px(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int px2dp(Context context, float px) {
        return Math.round(px / context.getResources().getDisplayMetrics().density);
    }

    /**
     * Hides the soft keyboard shown for view.
     */
    public static void hide(Activity activity, View view) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Returns true when a touch is allowed: the first one, and any one at least 100 ms
     * (SystemClock.uptimeMillis) after the last allowed touch. Returns false for quicker repeats.
     */
    public static boolean isFastClick() {
        long now = SystemClock.uptimeMillis();
        if (lastTouchTime > 0 && now - lastTouchTime < MIN_TOUCH_GAP) {
            return false;
        }
        lastTouchTime = now;
        return true;
    }

    /**
     * Enlarges view's hit area by the given px on each side, through a TouchDelegate on its
     * parent (set once the parent has laid out).
     */
    public static void expandViewTouchDelegate(final View view, final int top, final int bottom,
                                               final int left, final int right) {
        if (!(view.getParent() instanceof View)) {
            return;
        }
        final View parent = (View) view.getParent();
        parent.post(() -> {
            Rect bounds = new Rect();
            view.getHitRect(bounds);
            bounds.top -= top;
            bounds.bottom += bottom;
            bounds.left -= left;
            bounds.right += right;
            parent.setTouchDelegate(new TouchDelegate(bounds, view));
        });
    }
}
