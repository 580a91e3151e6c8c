/*
 * Wraps a SaveCallback so that finishing an export either way first tears down
 * ExportTask.currentTask: its executor is shut down, its callback is dropped and the static slot
 * is cleared. Only then is the wrapped callback told of the result, and a successful save also
 * passes the file to the media scanner.
 */
package imageutil;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

import java.util.concurrent.ExecutorService;

public final class MediaSaveCallback implements SaveCallback {
	
	public final SaveCallback callback;
	
	public final Context context;
	
	public final boolean scanMedia;
	
	public final String filePath;

	public MediaSaveCallback(SaveCallback callback, Context context, String filePath) {
		this.context = context;
		this.callback = callback;
		this.filePath = filePath;
		// Always true from this constructor, so each successful save with a wrapped callback
		// starts a scan of filePath.
		this.scanMedia = true;
	}

	@Override
	public void onSaved(String path, Uri uri) {
		ExportTask exportTask = ExportTask.currentTask;
		if (exportTask != null) {
			ExecutorService executor = exportTask.executor;
			if (executor != null)
				executor.shutdown();
			exportTask.callback = null;
		}
		ExportTask.currentTask = null;
		if (callback != null) {
			if (scanMedia)
				MediaScannerConnection.scanFile(context.getApplicationContext(), new String[]{filePath}, null, new ScanListener());
			callback.onSaved(path, uri);
		}
	}

	@Override
	public void onError(Exception e) {
		ExportTask exportTask = ExportTask.currentTask;
		if (exportTask != null) {
			ExecutorService executor = exportTask.executor;
			if (executor != null)
				executor.shutdown();
			exportTask.callback = null;
		}
		ExportTask.currentTask = null;
		if (callback != null) {
			callback.onError(e);
		}
	}
}
