/*
 * Reports how an export ended: the saved path and Uri, or the exception that stopped it.
 */
package imageutil;

import android.net.Uri;

public interface SaveCallback {
	public void onSaved(String path, Uri uri);
	public void onError(Exception e);
}
