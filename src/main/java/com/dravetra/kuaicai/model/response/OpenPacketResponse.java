package com.dravetra.kuaicai.model.response;

/**
 * A taken packet (h5/game/taked, h5/game(zlz|hbnz|hbs)/takerand and takefriend,
 * app/user/openpaper).
 */
public class OpenPacketResponse extends BaseResponse {
    private OpenPacket data;

    public OpenPacket getData() {
        return data;
    }

    /**
     * type 0 is cash in fen, otherwise coins; a non-empty flag offers doubling by video.
     */
    public static class OpenPacket {
        private String flag;
        private String money;
        private int type;

        public String getFlag() {
            return flag;
        }

        public String getMoney() {
            return money;
        }

        public int getType() {
            return type;
        }
    }
}
