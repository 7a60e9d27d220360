package com.mintegral.msdk.out;

/** Stand-in for the Mintegral rewarded-video SDK (ad service, not served): ad events. */
public interface RewardVideoListener {

    void onLoadSuccess(String unitId);

    void onVideoLoadSuccess(String unitId);

    void onVideoLoadFail(String errorMsg);

    void onAdShow();

    void onAdClose(boolean isCompleteView, String rewardName, float rewardAmount);

    void onShowFail(String errorMsg);

    void onVideoAdClicked(String unitId);

    void onEndcardShow(String unitId);

    void onVideoComplete(String unitId);
}
