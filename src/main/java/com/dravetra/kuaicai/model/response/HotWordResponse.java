/*
 * Parses the hot-word answer: data is the word list in server order, or null when the key is
 * absent.
 */
package com.dravetra.kuaicai.model.response;

import java.util.List;

/**
 * Hot search words (app/goodnock/hotwords).
 */
public class HotWordResponse extends BaseResponse {
    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
