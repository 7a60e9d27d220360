package com.sigmob.windad.rewardedVideo;

import java.util.Map;

/** Stand-in for the Sigmob rewarded-video SDK (ad service, not served): an ad request for a placement. */
public class WindRewardAdRequest {

    private final String placementId;

    public WindRewardAdRequest(String placementId, String userId, Map<String, Object> options) {
        this.placementId = placementId;
    }

    public String getPlacementId() {
        return placementId;
    }
}
