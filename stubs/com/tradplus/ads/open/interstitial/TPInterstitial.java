/*
 * Stand-in for the TradPlus ad SDK's interstitial ad (not served here): no ad network is reached and no ad
 * is shown. The ad is ready once loaded; showing it does nothing, so the screen goes on.
 */
package com.tradplus.ads.open.interstitial;

import android.app.Activity;

public class TPInterstitial {
    private boolean loaded;

    public void loadAd() {
        loaded = true;
    }

    public boolean isReady() {
        return loaded;
    }

    public void showAd(Activity activity, String sceneId) {
    }
}
