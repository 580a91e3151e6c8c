/*
 * Reports an invalid ad state as a VungleError with default code 10042, no reason and a fixed
 * message.
 */
package ads.vungle

import com.vungle.ads.internal.protos.Sdk

class AdStateError(
    code: Int = 10042,
    type: Sdk.SDKError.Reason? = null,
    errorMessage: String = "Ad state is invalid",
    loadId: String? = null,
    adMarkup: String? = null,
    placementId: String? = null,
) :
    VungleError(
        code, type, errorMessage, loadId = loadId, adMarkup = adMarkup, placementId = placementId
    )
