package com.dravetra.kuaicai.utils;

import android.os.CountDownTimer;

import java.util.HashMap;
import java.util.Map;

/**
 * Shared countdowns by key, each an android.os.CountDownTimer running on the main thread.
 * Starting a key that is running replaces it; a finished timer drops its key.
 */
public class CountdownUtil {

    private static final CountdownUtil INSTANCE = new CountdownUtil();

    private final Map<String, CountDownTimer> timers = new HashMap<>();

    public static CountdownUtil getInstance() {
        return INSTANCE;
    }

    /**
     * Starts a countdown under key at once, cancelling any timer already under that key.
     */
    public void newTimer(final long millisInFuture, final long countDownInterval,
                         final ICountDown callback, final String key) {
        cancel(key);
        CountDownTimer timer = new CountDownTimer(millisInFuture, countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                callback.onTick(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                if (timers.get(key) == this) {
                    timers.remove(key);
                }
                callback.onFinish();
            }
        };
        timers.put(key, timer);
        timer.start();
    }

    /**
     * Cancels the timer under key; unknown keys are ignored.
     */
    public void cancel(String key) {
        CountDownTimer timer = timers.remove(key);
        if (timer != null) {
            timer.cancel();
        }
    }

    public void cancelAll() {
        for (CountDownTimer timer : timers.values()) {
            timer.cancel();
        }
        timers.clear();
    }

    public interface ICountDown {
        void onTick(long millisUntilFinished);

        void onFinish();
    }
}
