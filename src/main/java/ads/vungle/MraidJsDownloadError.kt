package ads.vungle

import com.vungle.ads.internal.protos.`Sdk$SDKError`

/**
 * Code 130 with the MRAID JS download type; the message may be null.
 */
class MraidJsDownloadError(message: String? = null) :
    VungleError(
        code = 130,
        sdkErrorType = `Sdk$SDKError`.b_2.MRAID_DOWNLOAD_JS_ERROR,
        errorMessage = message
    )
