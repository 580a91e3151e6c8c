/*
 * Stand-in for the TradPlus ad SDK (not served here): no ad network is reached; init succeeds at once and
 * tells the registered listener.
 */
package com.tradplus.ads.open;

import android.content.Context;

public class TradPlusSdk {
    private static TradPlusInitListener initListener;

    public interface TradPlusInitListener {
        void onInitSuccess();
    }

    public static void setTradPlusInitListener(TradPlusInitListener listener) {
        initListener = listener;
    }

    public static void initSdk(Context context, String appId) {
        if (initListener != null) initListener.onInitSuccess();
    }
}
