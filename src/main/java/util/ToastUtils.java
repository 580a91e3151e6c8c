package util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class ToastUtils {

    /**
     * Opens the app's page in the store app; throws ActivityNotFoundException when there is none.
     */
    public static void openMarket(Context context, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
