package com.sigmob.windad.rewardedVideo;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.sigmob.windad.WindAdError;

/**
 * Stand-in for the Sigmob rewarded-video SDK (ad service, not served). loadAd posts
 * onVideoAdLoadSuccess to the main looper (a newer loadAd replaces a pending one, so one load is
 * reported once) and the ad is then ready. show posts onVideoAdPlayStart, onVideoAdPlayEnd and
 * onVideoAdClosed with a completed WindRewardInfo, and uses up the ad; showing when not ready
 * posts onVideoAdPlayError. Each event goes to the listener set at the time it runs.
 */
public class WindRewardedVideoAd {

    private static final WindRewardedVideoAd INSTANCE = new WindRewardedVideoAd();

    private WindRewardedVideoAdListener listener;
    private boolean ready;
    private Handler pendingHandler;
    private Runnable pendingLoad;

    public static WindRewardedVideoAd sharedInstance() {
        return INSTANCE;
    }

    public void setWindRewardedVideoAdListener(WindRewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public boolean loadAd(final WindRewardAdRequest request) {
        if (pendingLoad != null) {
            pendingHandler.removeCallbacks(pendingLoad);
        }
        pendingHandler = new Handler(Looper.getMainLooper());
        pendingLoad = new Runnable() {
            @Override
            public void run() {
                pendingLoad = null;
                ready = true;
                if (listener != null) {
                    listener.onVideoAdLoadSuccess(request.getPlacementId());
                }
            }
        };
        pendingHandler.post(pendingLoad);
        return true;
    }

    public boolean isReady(String placementId) {
        return ready;
    }

    public boolean show(Activity activity, WindRewardAdRequest request) {
        final String id = request.getPlacementId();
        Handler handler = new Handler(Looper.getMainLooper());
        if (!ready) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onVideoAdPlayError(new WindAdError("ad not ready"), id);
                    }
                }
            });
            return false;
        }
        ready = false;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onVideoAdPlayStart(id);
                }
                if (listener != null) {
                    listener.onVideoAdPlayEnd(id);
                }
                if (listener != null) {
                    listener.onVideoAdClosed(new WindRewardInfo(true), id);
                }
            }
        });
        return true;
    }
}
