/*
 * Stand-in for the OkGo HTTP client (com.lzy.okgo), which no registry serves: the client singleton, holding
 * the Application context, and the start of a request. The requests go out through OkHttp.
 */
package com.lzy.okgo;

import android.content.Context;

import com.lzy.okgo.request.PostRequest;

import okhttp3.OkHttpClient;

public class OkGo {
    private static final OkGo INSTANCE = new OkGo();

    /** The Application context. */
    public Context context;

    public final OkHttpClient client = new OkHttpClient();

    public static OkGo getInstance() {
        return INSTANCE;
    }

    /** A form POST to the url. */
    public static PostRequest post(String url) {
        return new PostRequest(url);
    }
}
