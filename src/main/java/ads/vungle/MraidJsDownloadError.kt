/*
 * Builds error 130 with reason MRAID_DOWNLOAD_JS_ERROR and an optional caller message.
 */
package ads.vungle

import com.vungle.ads.internal.protos.Sdk

class MraidJsDownloadError(message: String? = null) :
    VungleError(
        code = 130,
        sdkErrorType = Sdk.SDKError.Reason.MRAID_DOWNLOAD_JS_ERROR,
        errorMessage = message
    )
