/*
 * Stand-in for the TradPlus ad SDK's interstitial ad (not served here): no ad network is reached and no ad is
 * shown; the ad reports itself loaded, and showing it returns at once.
 */
package com.tradplus.ads.open.interstitial;

import android.app.Activity;
import android.content.Context;

public class TPInterstitial {
    public TPInterstitial(Context context, String adUnitId) {
    }

    public boolean isReady() {
        return true;
    }

    public void showAd(Activity activity, String sceneId) {
    }
}
