package com.dravetra.kuaicai.model.response;

import java.util.List;

/**
 * Shopping channels of the Taobao and Pinduoduo pages (app/goodnock/conf).
 */
public class ConfigResponse extends BaseResponse {
    private Config data;

    public Config getData() {
        return data;
    }

    /**
     * Channel lists per platform.
     */
    public static class Config {
        private List<Channel> taobao;
        private List<Channel> pindd;

        public List<Channel> getTaobao() {
            return taobao;
        }

        public List<Channel> getPindd() {
            return pindd;
        }

        /**
         * One channel: icon, name and the link it opens.
         */
        public static class Channel {
            private String pic;
            private String name;
            private String link;

            public String getPic() {
                return pic;
            }

            public String getName() {
                return name;
            }

            public String getLink() {
                return link;
            }
        }
    }
}
