package ads;

import android.util.Log;

import com.tradplus.ads.open.TradPlusSdk;

/**
 * Told when the ad SDK has started.
 */
public class TradPlusInitListener implements TradPlusSdk.TradPlusInitListener {
    @Override
    public void onInitSuccess() {
        Log.i("TradPlus", "init success");
    }
}
