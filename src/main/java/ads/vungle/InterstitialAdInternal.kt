/*
 * Accepts a placement for this ad only when the placement reports itself as interstitial.
 */
package ads.vungle

import android.content.Context
import com.vungle.ads.internal.model.Placement

class InterstitialAdInternal(context: Context) : BaseAdInternal(context) {
    override fun isValidAdTypeForPlacement(placement: Placement): Boolean {
        return placement.isInterstitial
    }
}
