/*
 * Public interstitial ad that hands BaseAd an InterstitialAdInternal built from the context, with
 * a default AdConfig when none is passed.
 */
package ads.vungle

import android.content.Context
import com.vungle.ads.AdConfig

public class InterstitialAd(
    context: Context,
    placementId: String,
    adConfig: AdConfig = AdConfig()
) : BaseAd(context, placementId, adConfig) {
    override fun constructAdInternal(context: Context): InterstitialAdInternal {
        return InterstitialAdInternal(context)
    }
}
