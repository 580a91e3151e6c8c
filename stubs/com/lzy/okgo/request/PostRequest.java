/*
 * Stand-in for the OkGo HTTP client (com.lzy.okgo): one form POST, its cache settings and its callback.
 * The body of a successful answer is stored in the SQLite cache under the cache key.
 */
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheEntity;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.db.CacheManager;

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
    private CacheMode cacheMode;
    private long cacheTime = -1;
    private String cacheKey;

    public PostRequest(String url) {
        this.url = url;
    }

    /** The tag of the call. */
    public PostRequest tag(Object tag) {
        this.tag = tag;
        return this;
    }

    public PostRequest cacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
        return this;
    }

    /** How long, in milliseconds, a cached answer stays good; -1 for ever. */
    public PostRequest cacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
        return this;
    }

    public PostRequest cacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
        return this;
    }

    /** A form field. */
    public PostRequest params(String key, String value) {
        form.add(key, value);
        return this;
    }

    /**
     * Sends the request. With the mode "first the cache, then the request", a cached answer that has not
     * expired is reported first; the answer from the network then replaces it. Callbacks run on the main
     * thread.
     */
    public void execute(final StringCallback callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        final CacheManager cache = CacheManager.getInstance();
        if (cacheMode == CacheMode.FIRST_CACHE_THEN_REQUEST && cacheKey != null) {
            CacheEntity cached = cache.get(cacheKey);
            if (cached != null && (cacheTime < 0 || System.currentTimeMillis() - cached.localExpire <= cacheTime)) {
                main.post(callback::onCacheSuccess);
            }
        }
        Request request = new Request.Builder().url(url).tag(tag).post(form.build()).build();
        OkGo.getInstance().client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                final com.lzy.okgo.model.Response<String> response = new com.lzy.okgo.model.Response<>();
                main.post(() -> callback.onError(response));
            }

            @Override
            public void onResponse(Call call, Response raw) throws IOException {
                final com.lzy.okgo.model.Response<String> response = new com.lzy.okgo.model.Response<>();
                response.rawResponse = raw;
                if (!raw.isSuccessful()) {
                    raw.close();
                    main.post(() -> callback.onError(response));
                    return;
                }
                String body = raw.body().string();
                if (cacheKey != null) {
                    cache.replace(cacheKey, body);
                }
                main.post(callback::onSuccess);
            }
        });
    }
}
