/*
 * Receives media-scan completion and ignores it, so a scan's result never reaches the caller.
 */
package imageutil;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class ScanListener implements MediaScannerConnection.OnScanCompletedListener {
	
	public ScanListener() {}
	
	@Override
	public final void onScanCompleted(final String path,final Uri uri) {
		
		
	}
}
