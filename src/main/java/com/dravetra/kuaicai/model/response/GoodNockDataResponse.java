package com.dravetra.kuaicai.model.response;

import java.util.List;

/**
 * Home page categories (app/goodnock/classic).
 */
public class GoodNockDataResponse extends BaseResponse {
    private GoodNockData data;

    public GoodNockData getData() {
        return data;
    }

    /**
     * Main categories, one tab each.
     */
    public static class GoodNockData {
        private List<Main> main;

        public List<Main> getMain() {
            return main;
        }

        /**
         * A category; its name is also the classic param of app/goodnock/list.
         */
        public static class Main {
            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
