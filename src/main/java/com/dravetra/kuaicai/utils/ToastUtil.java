package com.dravetra.kuaicai.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.dravetra.kuaicai.app.KuaiCaiApplication;

/**
 * Short toasts on the application context, safe to call from any thread.
 */
public class ToastUtil {

    /**
     * Shows msg as a short toast. A null or empty message shows nothing. Off the main thread the
     * toast is posted to the main looper.
     */
    public static void show(final String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(KuaiCaiApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
        } else {
            new Handler(Looper.getMainLooper()).post(() ->
                    Toast.makeText(KuaiCaiApplication.getContext(), msg, Toast.LENGTH_SHORT).show());
        }
    }
}
