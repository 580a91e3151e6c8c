/*
 * Wraps a message as error 10048 with reason UNKNOWN_ERROR; only same-module code constructs it.
 */
package ads.vungle

import com.vungle.ads.internal.protos.Sdk

class UnknownError internal constructor(errorMessage: String) : VungleError(
    10048,
    Sdk.SDKError.Reason.UNKNOWN_ERROR,
    errorMessage
)
