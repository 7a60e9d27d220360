package com.dravetra.kuaicai.model.response;

/**
 * Accelerator counts of one game (h5/game(zlz|hbnz|hbs)/accelerator): video rents left today
 * and the speed-up cards the user holds.
 */
public class AcceleratorInfoResponse extends BaseResponse {
    private AcceleratorInfo data;

    public AcceleratorInfo getData() {
        return data;
    }

    /**
     * Counts: rentCount video rents left, the others speed-up cards per duration.
     */
    public static class AcceleratorInfo {
        private int rentCount;
        private int oneCount;
        private int threeCount;
        private int sixCount;
        private int twelveCount;

        public int getRentCount() {
            return rentCount;
        }

        public int getOneCount() {
            return oneCount;
        }

        public int getThreeCount() {
            return threeCount;
        }

        public int getSixCount() {
            return sixCount;
        }

        public int getTwelveCount() {
            return twelveCount;
        }
    }
}
