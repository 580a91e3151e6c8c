package ads.vungle;

import com.vungle.ads.internal.protos.Sdk$SDKError;

/**
 * Error for a config request made while SDK initialization is still in progress.
 */
public final class ConfigInitOngoingError extends VungleError {
    public ConfigInitOngoingError() {
        super(3, Sdk$SDKError.b_2.CURRENTLY_INITIALIZING, "Config: Init Ongoing", null, null, null, 56, null);
    }
}
