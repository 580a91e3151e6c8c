package ads.vungle

import com.vungle.ads.internal.protos.`Sdk$SDKError`

/**
 * Code 10048 and UNKNOWN_ERROR are fixed; only the message varies.
 */
class UnknownError internal constructor(errorMessage: String) : VungleError(
    10048,
    `Sdk$SDKError`.b_2.UNKNOWN_ERROR,
    errorMessage
)
