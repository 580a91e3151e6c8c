/*
 * Wraps a failed asset download as error 117 with reason ASSET_FAILED_STATUS_CODE; a null status
 * code prints as "null".
 */
package ads.vungle

import com.vungle.ads.internal.protos.Sdk

class AssetDownloadError(url: String, statusCode: Int? = null, details: String? = null) :
    VungleError(
        code = 117,
        sdkErrorType = Sdk.SDKError.Reason.ASSET_FAILED_STATUS_CODE,
        errorMessage = "Asset fail to download: $url, Error code:$statusCode",
        details
    )
