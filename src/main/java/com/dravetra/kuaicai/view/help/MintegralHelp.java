/*
 * startMintegral shows a loading dialog, waits a fixed ten seconds, and then either shows the
 * video if the handler reports ready or dismisses the dialog with a toast. The same call registers
 * the RewardVideoListener that handles results. A failed load is retried at once, and the listener
 * passes the reward back through MintegralListener.
 */
package com.dravetra.kuaicai.view.help;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.mintegral.msdk.out.MTGRewardVideoHandler;
import com.mintegral.msdk.out.RewardVideoListener;
import com.dravetra.kuaicai.utils.ToastUtil;
import com.dravetra.kuaicai.view.dialog.LoadingDialog;
import com.dravetra.kuaicai.view.listener.MintegralListener;

/**
 * Loads a rewarded video at construction and again after each one closes, and shows it on request.
 * Only a finished reward is reported to MintegralListener.
 */
public class MintegralHelp {

    private Context mContext;
    private MTGRewardVideoHandler mMTGRewardVideoHandler;
    private MintegralListener listener;
    private LoadingDialog mDialog;
    /**
     * Created on the thread that builds this object, so the ten-second check runs on that thread's
     * looper.
     */
    private Handler handler;

    public MintegralHelp(Context mContext, MintegralListener listener) {
        this.mContext = mContext;
        this.listener = listener;
        initMintegral();
    }

    private void initMintegral() {
        mMTGRewardVideoHandler = new MTGRewardVideoHandler("YOUR_MINTEGRAL_UNIT_ID");
        mMTGRewardVideoHandler.playVideoMute(1);
        mMTGRewardVideoHandler.load();
        handler = new Handler();
    }

    public void startMintegral() {
        // Built once on the first call and reused by later calls.
        if (mDialog == null) {
            mDialog = new LoadingDialog(mContext);
        }
        mDialog.show();
        // Always waits the full 10000 ms, even when the video is already loaded. Calling again
        // while a check is pending schedules a second check.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                if (mMTGRewardVideoHandler.isReady()) {
                    mDialog.dismiss();
                    mMTGRewardVideoHandler.show("1");
                } else {
                    mDialog.dismiss();
                    ToastUtil.show("视频准备中，请检查网络并稍后再试");
                    //视频未准备好
                }
            }
        }, 10000L);

        // Set after the delayed check is scheduled but before it runs. Each call replaces the
        // listener with a new one that behaves the same way.
        mMTGRewardVideoHandler.setRewardVideoListener(new RewardVideoListener() {
            @Override
            public void onLoadSuccess(String unitId) {
                //视频准备完成
                Log.e("json", "onLoadSuccess:" + Thread.currentThread());
            }

            @Override
            public void onVideoLoadSuccess(String unitId) {
                Log.e("json", "onVideoLoadSuccess:" + Thread.currentThread());

            }

            @Override
            public void onVideoLoadFail(String error) {
                Log.i("json", "onVideoLoadFail: " + error);
                // The load is retried at once. The next startMintegral shows a video only if some
                // load has finished by the end of its ten-second wait.
                mMTGRewardVideoHandler.load();
            }

            @Override
            public void onAdShow() {
                //视频已展示
            }

            // Only a close with isCompleteView true reaches the listener. Closing early reports
            // nothing.
            @Override
            public void onAdClose(boolean isCompleteView, String rewardName, float rewardAmount) {
                //视频已关闭
                // A shown video is used up, so the next one is loaded for the next startMintegral.
                mMTGRewardVideoHandler.load();
                if (isCompleteView) {
                    //视频播放完毕领取奖励
                    if (null != listener)
                        listener.onMintegralListener();
                }
            }

            @Override
            public void onShowFail(String errorMsg) {
                //视频播放失败
            }

            @Override
            public void onVideoAdClicked(String unitId) {
            }

            @Override
            public void onEndcardShow(String unitId) {
            }

            @Override
            public void onVideoComplete(String unitId) {

            }
        });
    }

}
