/*
 * Stand-in for the TradPlus ad SDK's rewarded ad (not served here): no ad network is reached and no ad is
 * shown. The ad is ready once loaded, and showing it reports the reward at once, so that the action behind
 * it goes on.
 */
package com.tradplus.ads.open.reward;

import android.app.Activity;

public class TPReward {
    /** Told when the user has earned the reward. */
    public interface RewardListener {
        void onReward();
    }

    private final RewardListener listener;
    private boolean loaded;

    public TPReward(RewardListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        loaded = true;
    }

    public boolean isReady() {
        return loaded;
    }

    public void showAd(Activity activity, String sceneId) {
        listener.onReward();
    }
}
