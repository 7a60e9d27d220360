package com.dravetra.kuaicai.model.response;

import com.dravetra.kuaicai.model.entity.RankListEntity;

import java.util.List;

/**
 * A page of the overall leaderboard (app/usernock/totalrank).
 */
public class TotalRankResponse extends BaseResponse {
    private List<RankListEntity> data;

    public List<RankListEntity> getData() {
        return data;
    }
}
