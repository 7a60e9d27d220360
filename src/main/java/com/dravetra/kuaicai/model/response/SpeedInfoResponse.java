package com.dravetra.kuaicai.model.response;

/**
 * A rent or speed-up order (h5/game(zlz|hbnz|hbs)/order).
 */
public class SpeedInfoResponse extends BaseResponse {
    private SpeedInfo data;

    public SpeedInfo getData() {
        return data;
    }

    /**
     * Order flag, passed on to the goods-viewing screen.
     */
    public static class SpeedInfo {
        private String flag;

        public String getFlag() {
            return flag;
        }
    }
}
