/*
 * Checks that two kinds of failed request reach an HttpManager's onFail: a login the server
 * rejects, passed on with the server's own message, and a refused connection, turned into a fixed
 * readable text. get records the outcome and blocks until a callback has run.
 */
package com.dravetra.kuaicai.model.net;

import static org.junit.Assert.assertEquals;

import com.dravetra.kuaicai.Screens;
import com.dravetra.kuaicai.model.response.BaseResponse;
import com.dravetra.kuaicai.server.BackendStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class HttpManagerTest {

    /**
     * A one-element array lets the anonymous callbacks, which may only capture effectively final
     * variables, write the outcome.
     */
    private final String[] outcome = new String[1];

    private void get(String path, Map<String, String> params) {
        HttpManager<BaseResponse> manager = new HttpManager<BaseResponse>(RuntimeEnvironment.getApplication()) {
            @Override
            protected void onSuccess(BaseResponse response) {
                outcome[0] = "success";
            }

            @Override
            protected void onFail(String message) {
                outcome[0] = "fail: " + message;
            }
        };
        manager.configClass(BaseResponse.class);
        manager.get(path, params);
        // Callbacks arrive on the main looper, which Robolectric runs only when idled, so the
        // looper is pumped until one has fired.
        Screens.waitFor("the answer", () -> outcome[0] != null);
    }

    @Test
    public void nonZeroCodeReachesOnFailWithTheServersMessage() {
        BackendStandIn.start();
        Map<String, String> params = new HashMap<>();
        params.put("mobile", "13800000004");
        params.put("code", "000000");
        get("app/usernock/mlogin", params);
        assertEquals("fail: 验证码错误", outcome[0]);
    }

    @Test
    public void noServerReachesOnFailWithAReadableText() {
        BackendStandIn.start().stop();
        try {
            get("app/goodnock/hotwords", new HashMap<>());
            assertEquals("fail: 网络连接失败，请检查网络后重试", outcome[0]);
        } finally {
            BackendStandIn.start();
        }
    }
}
