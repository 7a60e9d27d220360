package com.mintegral.msdk.out;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Mintegral rewarded-video SDK (ad service, not served). load posts
 * onLoadSuccess and onVideoLoadSuccess to the main looper and the ad is then ready. show posts
 * onAdShow, onVideoComplete and onAdClose(true, rewardId, 1f); the ad stays ready, since callers
 * load once and show it again on later rounds. Showing before any load has finished posts
 * onShowFail. Each event goes to the listener set at the time it runs.
 */
public class MTGRewardVideoHandler {

    private final String unitId;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private RewardVideoListener listener;
    private boolean ready;

    public MTGRewardVideoHandler(String unitId) {
        this.unitId = unitId;
    }

    /** 1 = start muted; no sound is played here either way. */
    public void playVideoMute(int muteState) {
    }

    public void setRewardVideoListener(RewardVideoListener listener) {
        this.listener = listener;
    }

    public void load() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                ready = true;
                if (listener != null) {
                    listener.onLoadSuccess(unitId);
                }
                if (listener != null) {
                    listener.onVideoLoadSuccess(unitId);
                }
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void show(final String rewardId) {
        if (!ready) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onShowFail("ad not ready");
                    }
                }
            });
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdShow();
                }
                if (listener != null) {
                    listener.onVideoComplete(unitId);
                }
                if (listener != null) {
                    listener.onAdClose(true, rewardId, 1f);
                }
            }
        });
    }
}
