/*
 * Each request uses its own subclass instance, and configClass must be called before get because
 * the worker thread parses with the class it stores. get builds the URL and reads the token on the
 * calling thread. A pooled thread then reads the whole body and Gson turns it into that class. The
 * outcome is posted to the main looper and handed to one of the two callbacks.
 */
package com.dravetra.kuaicai.model.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dravetra.kuaicai.R;
import com.dravetra.kuaicai.model.response.BaseResponse;
import com.dravetra.kuaicai.utils.SharedPreferencesUtil;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One GET request to the backend (base_url + path, the params as a query string, the saved login
 * token as the "token" header). The answer is parsed into the class given to configClass: code 0
 * reaches onSuccess, any other code onFail with the server's message, and no answer or an
 * unreadable one onFail with a readable text. Both run on the main thread.
 */
public abstract class HttpManager<T extends BaseResponse> {

    /**
     * Shared by every instance; a cached pool starts threads on demand and reuses idle ones, so
     * parallel requests do not wait on each other.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    /**
     * Bound to the main looper, so posted callbacks may touch views.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Gson GSON = new Gson();

    private final Context context;
    private Class<T> clazz;

    public HttpManager(Context context) {
        // Keeps the application context so that an instance built from an activity does not hold
        // that activity while a request is pending.
        this.context = context.getApplicationContext();
    }

    public void configClass(Class<T> clazz) {
        // Must be set before get, since the worker reads it when the answer arrives.
        this.clazz = clazz;
    }

    public void get(String path, Map<String, String> params) {
        // With empty params the query is an empty string and no '?' is added; e.g. path
        // "app/user/orders" with {a=1} gives base_url + "app/user/orders?a=1".
        String url = context.getString(R.string.base_url) + path + query(params);
        String token = SharedPreferencesUtil.getSavedString(context, "token");
        EXECUTOR.execute(() -> {
            T response;
            try {
                response = GSON.fromJson(read(url, token), clazz);
            } catch (IOException e) {
                MAIN.post(() -> onFail("网络连接失败，请检查网络后重试"));
                return;
            } catch (JsonParseException e) {
                response = null;
            }
            // response is assigned in more than one branch, so it is not effectively final; this
            // copy lets the lambda capture it.
            T result = response;
            MAIN.post(() -> {
                if (result == null) {
                    onFail("数据解析失败，请稍后重试");
                } else if (result.getCode() == 0) {
                    onSuccess(result);
                } else {
                    onFail(result.getMsg());
                }
            });
        });
    }

    private static String query(Map<String, String> params) {
        StringBuilder builder = new StringBuilder();
        try {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // The first pair gets '?' and later pairs '&', in the map's iteration order;
                // values are form-encoded, e.g. {q=a b, n=1} gives "?q=a+b&n=1", and a null value
                // gives "q=".
                builder.append(builder.length() == 0 ? '?' : '&')
                        .append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                        .append(entry.getValue() == null ? "" : URLEncoder.encode(entry.getValue(), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return builder.toString();
    }

    private static String read(String url, String token) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Ten seconds each for connecting and for reading; going past either throws
        // SocketTimeoutException, which is an IOException.
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        connection.setRequestProperty("token", token);
        // try-with-resources closes the stream, and finally disconnects even when reading throws.
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            // Decoding once, after all chunks are collected, keeps a multibyte character that is
            // split across two 4096-byte reads intact.
            return out.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }

    protected abstract void onSuccess(T response);

    protected abstract void onFail(String message);
}
