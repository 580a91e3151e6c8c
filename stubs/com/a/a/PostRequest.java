/*
 * Stand-in for the OkGo-style HTTP client (com.a.a.*): one form POST, its cache settings and its callback.
 * The body of a successful answer is stored in the SQLite cache under the cache key.
 */
package com.a.a;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

public class PostRequest {
    private final String url;
    private final FormBody.Builder form = new FormBody.Builder();
    private Object tag;
    private com.a.a.b.b_2 cacheMode;
    private long cacheTime = -1;
    private String cacheKey;

    PostRequest(String url) {
        this.url = url;
    }

    /** The tag of the call. */
    public PostRequest a(Object tag) {
        this.tag = tag;
        return this;
    }

    public PostRequest a(com.a.a.b.b_2 cacheMode) {
        this.cacheMode = cacheMode;
        return this;
    }

    /** How long, in milliseconds, a cached answer stays good; -1 for ever. */
    public PostRequest a(long cacheTime) {
        this.cacheTime = cacheTime;
        return this;
    }

    public PostRequest a(String cacheKey) {
        this.cacheKey = cacheKey;
        return this;
    }

    /** A form field. */
    public PostRequest b(String key, String value) {
        form.add(key, value);
        return this;
    }

    /**
     * Sends the request. With the mode "first the cache, then the request", a cached answer that has not
     * expired is reported first; the answer from the network then replaces it. Callbacks run on the main
     * thread.
     */
    public void a(final com.a.a.c.c callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        final com.a.a.e.a_2 cache = com.a.a.e.b_2.a_2.a();
        if (cacheMode == com.a.a.b.b_2.e && cacheKey != null) {
            com.a.a.b.a_2 cached = cache.a(cacheKey);
            if (cached != null && (cacheTime < 0 || System.currentTimeMillis() - cached.b <= cacheTime)) {
                main.post(callback::b);
            }
        }
        Request request = new Request.Builder().url(url).tag(tag).post(form.build()).build();
        a_2.a().client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                final com.a.a.i.d<String> response = new com.a.a.i.d<>();
                main.post(() -> callback.a(response));
            }

            @Override
            public void onResponse(Call call, Response raw) throws IOException {
                final com.a.a.i.d<String> response = new com.a.a.i.d<>();
                response.c = raw;
                if (!raw.isSuccessful()) {
                    raw.close();
                    main.post(() -> callback.a(response));
                    return;
                }
                String body = raw.body().string();
                if (cacheKey != null) {
                    cache.a(cacheKey, body);
                }
                main.post(callback::a);
            }
        });
    }
}
