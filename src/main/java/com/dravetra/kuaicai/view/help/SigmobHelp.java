/*
 * Shows a rewarded video from WindRewardedVideoAd.sharedInstance on request and reports the
 * outcome to a SigmobListener. The constructor builds one request and preloads it. startSigmob
 * loads again, shows a loading dialog and registers a listener that shows the video once a load
 * succeeds and the placement is ready. A ten-second timer treats a dialog that is still showing as
 * a timeout, so the dialog also serves as the flag that no load result has arrived yet.
 */
package com.dravetra.kuaicai.view.help;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

import com.dravetra.kuaicai.utils.ToastUtil;
import com.dravetra.kuaicai.view.dialog.LoadingDialog;
import com.dravetra.kuaicai.view.listener.SigmobListener;
import com.sigmob.windad.WindAdError;
import com.sigmob.windad.rewardedVideo.WindRewardAdRequest;
import com.sigmob.windad.rewardedVideo.WindRewardInfo;
import com.sigmob.windad.rewardedVideo.WindRewardedVideoAd;
import com.sigmob.windad.rewardedVideo.WindRewardedVideoAdListener;

public class SigmobHelp {

    private Activity mContext;
    private SigmobListener listener;
    /**
     * startSigmob calls setWindRewardedVideoAdListener on this instance each time, replacing the
     * previous listener.
     */
    private WindRewardedVideoAd windRewardedVideoAd;
    /**
     * Built once and reused for every load, isReady check and show.
     */
    private WindRewardAdRequest request;
    private LoadingDialog mDialog;
    private Handler handler;

    public SigmobHelp(Activity mContext, SigmobListener listener) {
        this.mContext = mContext;
        this.listener = listener;
        initSigmob();
    }

    private void initSigmob() {
        windRewardedVideoAd = WindRewardedVideoAd.sharedInstance();
        request = new WindRewardAdRequest("YOUR_SIGMOB_PLACEMENT_ID", "",null);
        windRewardedVideoAd.loadAd(request);
        handler = new Handler();
    }

    public void startSigmob() {
        // Each call starts a fresh load. The video is shown from onVideoAdLoadSuccess, not from
        // this method.
        windRewardedVideoAd.loadAd(request);
        if (mDialog == null) {
            mDialog = new LoadingDialog(mContext);
        }
        mDialog.show();

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The dialog is still showing only if no load success or load error dismissed it
                // within 10 s, and that case counts as a timeout. For example, after a load error
                // has already dismissed it, this branch is skipped and no second failure is
                // reported.
                if (mDialog.isShowing()) {
                    ToastUtil.show("视频准备中，请检查网络并稍后再试");
                    if (listener != null) {
                        listener.onSigmobFailListener();
                    }
                }
                mDialog.dismiss();
            }
        }, 10000L);

        windRewardedVideoAd.setWindRewardedVideoAdListener(new WindRewardedVideoAdListener() {
            @Override
            public void onVideoAdLoadSuccess(String placementId) {
                // A load success is ignored unless isReady confirms the placement, which leaves
                // the dialog up for the timeout to report.
                if (windRewardedVideoAd.isReady(request.getPlacementId())) {
                    mDialog.dismiss();
                    windRewardedVideoAd.show(mContext, request);
                }
            }

            @Override
            public void onVideoAdPreLoadSuccess(String placementId) {

            }

            @Override
            public void onVideoAdPreLoadFail(String placementId) {

            }

            @Override
            public void onVideoAdLoadError(WindAdError windAdError, String placementId) {
                Log.e("json", "onVideoAdLoadError: " + windAdError.getMessage());
                // Dismissing here stops the pending timeout from reporting the same failure again.
                mDialog.dismiss();
                if (listener != null) {
                    listener.onSigmobFailListener();
                }
                ToastUtil.show("视频准备中，请检查网络并稍后再试");
            }

            @Override
            public void onVideoAdPlayStart(String placementId) {
            }

            @Override
            public void onVideoAdPlayEnd(String placementId) {
            }

            @Override
            public void onVideoAdPlayError(WindAdError windAdError, String placementId) {
                // The dialog was already dismissed before show, so only the listener is told.
                Log.e("json", "onVideoAdPlayError: " + windAdError.getMessage());
                if (listener != null) {
                    listener.onSigmobFailListener();
                }
            }

            @Override
            public void onVideoAdClicked(String placementId) {
            }

            @Override
            public void onVideoAdClosed(WindRewardInfo windRewardInfo, String placementId) {
                // A close without a complete view reports nothing, neither success nor failure.
                if (windRewardInfo.isComplete()) {
                    if (listener != null) {
                        listener.onSigmobListener();
                    }
                }
            }
        });
    }
}
