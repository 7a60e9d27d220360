package com.dravetra.kuaicai.model.response;

import com.dravetra.kuaicai.model.entity.RankListEntity;

import java.util.List;

/**
 * Today's leaderboard page (app/usernock/dayrank) with the user's own rank and income.
 */
public class DayRankResponse extends BaseResponse {
    private DayRank data;

    public DayRank getData() {
        return data;
    }

    /**
     * selfRank 0 means not ranked; todayCash is in fen.
     */
    public static class DayRank {
        private int selfRank;
        private String todayCash;
        private List<RankListEntity> list;

        public int getSelfRank() {
            return selfRank;
        }

        public String getTodayCash() {
            return todayCash;
        }

        public List<RankListEntity> getList() {
            return list;
        }
    }
}
