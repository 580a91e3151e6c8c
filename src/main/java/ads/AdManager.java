package ads;

import com.tradplus.ads.open.interstitial.TPInterstitial;

/**
 * Holds the app's interstitial ad; a screen shows it when it is loaded.
 */
public final class AdManager {

    /**
     * Told about the interstitial's events.
     */
    public interface AdListener {
    }

    private static AdManager instance;
    public AdListener adListener;
    public TPInterstitial interstitial;

    public static synchronized AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
            instance.interstitial = new TPInterstitial();
            instance.interstitial.loadAd();
        }
        return instance;
    }

    public boolean isAdAvailable() {
        return this.interstitial != null && this.interstitial.isReady();
    }
}
