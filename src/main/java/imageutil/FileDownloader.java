/*
 * Downloads a URL asynchronously with OkHttp into a named file inside a given directory. Progress
 * is stored as a whole percent under a caller-chosen key in a shared map, and the listener then
 * gets onComplete or onError. Callbacks run on OkHttp's worker thread, not on the caller's thread.
 * The cancel flag is one field for the whole instance: each download call clears it, and setting
 * it stops every download still reading.
 */
package imageutil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class FileDownloader {
	
	public static FileDownloader instance = null;
	
	public boolean cancel = false;
	
	public final OkHttpClient client;
	
	// Written from each download's own OkHttp thread and read by the listeners.
	public Map<String,Integer> progress = new ConcurrentHashMap<>();
	
	public static FileDownloader getInstance() {
		
		if(instance == null) {
			
			instance = new FileDownloader();
		}
		return instance;
	}

	public FileDownloader() {

		// Allows 10 seconds to connect and 20 seconds between reads; a timeout surfaces as
		// onFailure or as a read exception, and both report onError.
		this.client = new OkHttpClient().newBuilder().connectTimeout(10, TimeUnit.SECONDS).readTimeout(20, TimeUnit.SECONDS).build();
	}

	public final void download(final String key,final String url,final String dir,final String fileName,final DownloadListener listener) {

		// Cleared before enqueueing, so a cancel set earlier does not stop this new download.
		cancel = false;
		
		final Request request = new Request.Builder().url(url).build();
		
		client.newCall(request).enqueue(new Callback() {
			
			@Override
			public final void onFailure(final Call call,final IOException e) {
				
				listener.onError();
			}

			@Override
			public final void onResponse(final Call call,final Response response) throws IOException {
				
				final byte[] buffer = new byte[2048];
				
				final File storageDir = new File(dir);
				
				// File.delete removes a directory only when it is empty; mkdirs then creates the
				// directory and any missing parents.
				if(storageDir.exists()) { storageDir.delete(); }
				
				if(!storageDir.exists()) { storageDir.mkdirs(); }
				
				final File file = new File(storageDir, fileName);

				InputStream is = null;

				FileOutputStream fos = null;
				
				try {
					
					is = response.body().byteStream();
					
					// An error status such as 404 brings no file: nothing is saved and onError is reported.
					if(!response.isSuccessful()) { throw new IOException("HTTP " + response.code()); }
					
					final long total = response.body().contentLength();
					
					long current = 0;
					
					fos = new FileOutputStream(file);
					
					while (true) {
						
						int readLen = is.read(buffer);
						
						// Cancel is checked after each read, so once it is set, one buffer of up
						// to 2048 bytes can be read but not written.
						if(readLen == -1 || cancel) { break; }
						
						fos.write(buffer, 0, readLen);
						
						current += readLen;
						
						// The percent is bytes read so far over Content-Length; for example, 512
						// of 2048 bytes gives 25.
						progress.put(key, (int) ((current * 1.0f / total) * 100));
						
						listener.onProgress(progress);
					}
					
					fos.flush();
					
					// A cancelled download reports onError and leaves the partial file on disk.
					if(!cancel) { listener.onComplete();} else { listener.onError();}
				}
				catch (Exception e) { listener.onError(); }
				
				finally {
					
					if (is != null) { try { is.close(); } catch (IOException e) {} }
					
					if (fos != null) { try { fos.close(); } catch (IOException e) {} }
				}
			}
		});
	}
	
	/**
	 * Its methods are called on the OkHttp thread that handled the request.
	 */
	public interface DownloadListener {
		
		public void onProgress(final Map<String,Integer> progress);
		public void onComplete();
		public void onError();
	} 
}
