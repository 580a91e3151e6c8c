/*
 * A VungleError fixed to reason CURRENTLY_INITIALIZING with the message "Config: Init Ongoing".
 */
package ads.vungle;

import com.vungle.ads.internal.protos.Sdk;

public final class ConfigInitOngoingError extends VungleError {
    public ConfigInitOngoingError() {
        super(3, Sdk.SDKError.Reason.CURRENTLY_INITIALIZING, "Config: Init Ongoing", null, null, null, 56, null);
    }
}
