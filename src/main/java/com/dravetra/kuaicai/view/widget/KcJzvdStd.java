/*
 * Extends the JzvdStd player only to add one optional callback, fired when playback reaches its
 * end on its own.
 */
package com.dravetra.kuaicai.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

import com.dravetra.kuaicai.view.listener.JZCompleteListener;

/**
 * Video player that tells its JZCompleteListener when a video has played to its end.
 */
public class KcJzvdStd extends JzvdStd {

    private JZCompleteListener completeListener;

    public KcJzvdStd(Context context) {
        super(context);
    }

    public KcJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCompleteListener(JZCompleteListener listener) {
        this.completeListener = listener;
    }

    @Override
    public void onStateAutoComplete() {
        // The player's own completion handling runs first, then the listener; with no listener
        // set, the callback is skipped.
        super.onStateAutoComplete();
        if (completeListener != null) {
            completeListener.onCompleteListener();
        }
    }
}
