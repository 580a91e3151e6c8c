/*
 * Stand-in for the OkGo-style HTTP client that the app calls under obfuscated names (com.a.a.*), which no
 * registry serves: the client singleton, holding the Application context, and the start of a request.
 * The requests go out through OkHttp.
 */
package com.a.a;

import android.content.Context;

import okhttp3.OkHttpClient;

public class a_2 {
    private static final a_2 INSTANCE = new a_2();

    /** The Application context. */
    public Context b;

    final OkHttpClient client = new OkHttpClient();

    public static a_2 a() {
        return INSTANCE;
    }

    /** A form POST to the url. */
    public static PostRequest a(String url) {
        return new PostRequest(url);
    }
}
