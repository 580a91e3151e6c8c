package ads;

import com.tradplus.ads.open.interstitial.TPInterstitial;
import com.tradplus.ads.open.reward.TPReward;

/**
 * The app's rewarded and interstitial ads. Both are loaded when the manager is made. When a rewarded ad
 * is watched to its end, the callback set for it runs.
 */
public final class RewardAdManager {
    private static RewardAdManager instance;

    /** Runs the action that the reward unlocks. */
    public interface AdCallback {
        void onReady();
    }

    public AdCallback callback;
    public final TPReward rewardAd;
    public final TPInterstitial interstitialAd = new TPInterstitial();

    private RewardAdManager() {
        rewardAd = new TPReward(() -> {
            if (callback != null) {
                callback.onReady();
            }
        });
        rewardAd.loadAd();
        interstitialAd.loadAd();
    }

    public static synchronized RewardAdManager getInstance() {
        if (instance == null) {
            instance = new RewardAdManager();
        }
        return instance;
    }

    /** A rewarded ad is ready to show. */
    public boolean isReady() {
        return rewardAd.isReady();
    }

    /** An interstitial ad is ready to show. */
    public boolean isLoaded() {
        return interstitialAd.isReady();
    }
}
