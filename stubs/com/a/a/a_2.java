/*
 * Stand-in for the OkGo-style HTTP client that the app calls under obfuscated names (com.a.a.*), which no
 * registry serves: the client singleton, holding the Application context.
 */
package com.a.a;

import android.content.Context;

public class a_2 {
    private static final a_2 INSTANCE = new a_2();

    /** The Application context. */
    public Context b;

    public static a_2 a() {
        return INSTANCE;
    }
}
