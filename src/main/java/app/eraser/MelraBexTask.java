/*
 * Produces a cutout mask for the eraser screen and is meant to run off the UI thread. If a cached
 * result file exists for imagePathToSave and the image is not the take-photo capture, the decoded
 * file goes to presenter.applyMaskBitmap after a one-second timer. Otherwise it downscales
 * sourceBitmap by scaleFactor into cachedBitmap, encodes that as a base64 PNG, and posts it with
 * an encrypted JSON descriptor to ApiConfig.SegmentApiUrl. CutoutResponseCallback handles the
 * reply. The code shares pendingCall, cachedBitmap, handler and the loading state with the
 * activity.
 */
package app.eraser;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.melrabex.backgrounderaser.activity.EraserActivity;
import com.melrabex.backgrounderaser.core.ApiConfig;

import imageutil.BitmapFiles;
import imageutil.RsaEncryptor;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONObject;

import toastutil.ToastUtils;

public final class MelraBexTask implements Runnable {
    public final EraserActivity activity;

    public MelraBexTask(EraserActivity eraserActivity) {
        this.activity = eraserActivity;
    }

    public void run() {
        // The cache file is looked up by a name that BitmapFiles.hashToFileName builds from
        // imagePathToSave.
        String cachePath = BitmapFiles.getCachePath(this.activity) + BitmapFiles.hashToFileName(this.activity.imagePathToSave);
        // Reuse a cached cutout result if one exists for this image
        if (new File(cachePath).exists() && !this.activity.imagePathToSave.endsWith("take_photo_image.jpg")) {
            try {
                final Bitmap cachedMask = BitmapFactory.decodeFile(cachePath);
                // decodeFile gives null for an unreadable file. The cache branch is then abandoned
                // and the request below is made instead.
                if (cachedMask != null && !cachedMask.isRecycled()) {
                    final Timer timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            // Cancelling the timer from inside its own task lets its thread end
                            // after this single run.
                            timer.cancel();
                            activity.presenter.applyMaskBitmap(cachedMask);
                            activity.dismissLoading();
                            // The view refresh and the success toast follow 100 ms later on the
                            // activity's handler.
                            activity.handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    activity.presenter.refreshView(false);
                                    ToastUtils.show(activity.activity, "AI cutout successfully!", activity.screenHeight);
                                }
                            }, 100L);
                        }
                    }, 1000L);
                    // Returning here skips the network request; the timer task dismisses the
                    // loading indicator.
                    return;
                }
            } catch (Exception decodeException) {
                decodeException.printStackTrace();
                activity.dismissLoading();
                ToastUtils.show(activity.activity, "No portrait found!", activity.screenHeight);
                return;
            }
        }
        if (!(activity.sourceBitmap == null || activity.sourceBitmap.isRecycled())) {
            // The downscale is built once and reused until recycled; for example, 1020x800 with
            // scaleFactor 4 gives 255x200.
            if (activity.cachedBitmap == null || activity.cachedBitmap.isRecycled()) {
                int width = activity.sourceBitmap.getWidth();
                int height = activity.sourceBitmap.getHeight();
                int scaledWidth = width / activity.scaleFactor;
                int scaledHeight = height / activity.scaleFactor;
                activity.cachedBitmap = Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);
                new Canvas(activity.cachedBitmap).drawBitmap(activity.sourceBitmap, new Rect(0, 0, activity.sourceBitmap.getWidth(), activity.sourceBitmap.getHeight()), new Rect(0, 0, scaledWidth, scaledHeight), null);
            }
        }
        // cachedBitmap stays null when sourceBitmap is null or recycled and no earlier run built
        // one, and then nothing is sent.
        if (activity.cachedBitmap != null && !activity.cachedBitmap.isRecycled()) {
            try {
                OkHttpClient client;
                String base64Image;
                OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder().connectTimeout(15, TimeUnit.SECONDS).readTimeout(20, TimeUnit.SECONDS);
                client = clientBuilder.writeTimeout(20, TimeUnit.SECONDS).build();
                base64Image = BitmapFiles.toBase64Png(activity.cachedBitmap);
                long currentTimeMillis = System.currentTimeMillis();
                String key = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAto4URLiN/OkTVcD1XNF8\nZ7Guj0TP6ZhsWb3qr9ycv6ZG4ZUI/781SmzKqJLYlb2xAXJj+6wqkiqwLWE/VYlI\n+42G3o466iZt2KCfu/ce+OAeJYbAcFUzkZFGnH+VorZ63YMWx6SHIpJHKYsFdCcg\nwcbPlXkOL37/f9VrzcD1DJAMPAFn7kMRWbWKqCzQskJzi3KyJmcnydbuP8bvXs4/\nYSKqTg0kH12aWZbeNVTGhNli7raOONeN4LTYcgaihER1Rkp0a1gb86bfoco2c3IA\njPp8D9NMeR8t7IRoy70Fhn9H2oJZ3o6RSMCiaSNokK+XYyxTUbdZfxwdy8l9P2CB\n1QIDAQAB";
                JSONObject json = new JSONObject();
                json.put("pkg", "com.melrabex.backgrounderaser");
                // ts is the current time in whole seconds, narrowed to int for the JSON body.
                long ts = currentTimeMillis / 1000L;
                json.put("ts", (int) ts);
                String domain = "app.client.example";
                json.put("data", domain);
                FormBody.Builder formBuilder = new FormBody.Builder();
                formBuilder.add("img", base64Image);
                String payload = json.toString();
                // The JSON text is encrypted with the key string above and sent in the form's data
                // field next to the img field.
                String encryptedPayload = RsaEncryptor.encryptRsa(payload, key);
                formBuilder.add("data", encryptedPayload);
                FormBody body = formBuilder.build();
                Request.Builder requestBuilder = new Request.Builder();
                Request request = requestBuilder.url(ApiConfig.SegmentApiUrl).post(body).build();
                // pendingCall is stored on the activity before enqueueing, so the activity holds a
                // handle to the request in flight.
                activity.pendingCall = client.newCall(request);
                activity.pendingCall.enqueue(new CutoutResponseCallback(activity));
                return;
            } catch (Exception e) {
                e.printStackTrace();
                activity.dismissLoading();
                activity.handler.postDelayed(new CutoutErrorRunnable(activity), 0);
                // cachedBitmap is recycled only when it is a separate bitmap from sourceBitmap, so
                // the source stays usable. The field is cleared either way, so the next run
                // rebuilds it.
                if (!(activity.cachedBitmap == null || activity.cachedBitmap.isRecycled() || activity.cachedBitmap == activity.sourceBitmap)) {
                    activity.cachedBitmap.recycle();
                }
                activity.cachedBitmap = null;
            }
        }
    }
}
