/*
 * Runs one AI cutout for the activity's image. If a mask for the image path is already in the
 * cache directory, it is decoded and applied after a one-second timer. Otherwise the original
 * bitmap is shrunk into resultBitmap, encoded as a base64 PNG and posted to the segmentation
 * endpoint together with an RSA-encrypted JSON envelope. CutoutEditorAiCutoutCallback handles the
 * reply with the same option title and id. The cached path and the failure paths dismiss loading
 * and call showDelayedNavigate with a success flag and optionId, and a failed request also frees
 * resultBitmap so that the next run rebuilds it.
 */
package app.blur;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.melrabex.backgrounderaser.app.CutoutEditorAiCutoutCallback;
import com.melrabex.backgrounderaser.app.CutoutEditorShowNoPortraitRunnable;
import com.melrabex.backgrounderaser.core.ApiConfig;
import com.melrabex.backgrounderaser.effect.activity.BgBlurActivity;

import toastutil.ToastUtils;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONObject;

import imageutil.BitmapFiles;
import imageutil.RsaEncryptor;

/**
 * Holds fixed parameters for one cutout request, and the activity whose state the run reads and
 * writes.
 */
public final class AiCutoutTask implements Runnable {
   public final BgBlurActivity activity;
   /**
    * optionTitle is only passed on to the network callback, while optionId also goes to every
    * showDelayedNavigate call.
    */
   public final String optionTitle;
   public final int optionId;

   @Override
   public final void run() {
      String dir = BitmapFiles.getCachePath(this.activity);
      // The cache key comes only from the activity's imagePath, so the lookup does not depend on
      // which option started the run.
      String fileName = BitmapFiles.hashToFileName(this.activity.imagePath);
      String fullPath = dir + fileName;
      File cacheFile = new File(fullPath);
      if (cacheFile.exists()) {
         try {
            final Bitmap cached = BitmapFactory.decodeFile(fullPath);
            // decodeFile returns null for a file it cannot decode, and that case goes on to the
            // network request below.
            if (cached != null && !cached.isRecycled()) {
               // apply the cached cutout mask after a short delay
               final Timer timer = new Timer();
               // applyMaskBitmap runs on the timer's own thread, while the closing UI steps are
               // posted to activity.handler with zero delay instead of running there.
               timer.schedule(new TimerTask() {
                  @Override
                  public void run() {
                     // The timer serves this one task; cancelling it ends its thread.
                     timer.cancel();
                     AiCutoutTask.this.activity.presenter.applyMaskBitmap(cached);
                     AiCutoutTask.this.activity.handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                           AiCutoutTask.this.activity.presenter.resetEditing();
                           ToastUtils.show(AiCutoutTask.this.activity, "AI cutout successfully!", AiCutoutTask.this.activity.screenHeight);
                           AiCutoutTask.this.activity.dismissLoading();
                           AiCutoutTask.this.activity.showDelayedNavigate(true, AiCutoutTask.this.optionId);
                        }
                     }, 0);
                  }
               }, 1000);

               // Only a decoded, unrecycled cached bitmap reaches this return, which skips the
               // upload entirely.
               return;
            }
         } catch (Exception ex) {
            ex.printStackTrace();
            this.activity.dismissLoading();
            this.activity.showDelayedNavigate(false, this.optionId);
            ToastUtils.show(this.activity, "No portrait found!", this.activity.screenHeight);
         }
      }

      if (this.activity.originalBitmap != null && !this.activity.originalBitmap.isRecycled()) {
         // resultBitmap is built only when it is missing or recycled, so a bitmap kept from an
         // earlier run is uploaded again as is.
         if (this.activity.resultBitmap == null || this.activity.resultBitmap.isRecycled()) {
            // Integer division by alignUnit: a 1200x1600 original with alignUnit 4 gives a 300x400
            // upload image, and SourceLoadCallback crops originals to multiples of alignUnit, so
            // the division leaves no remainder.
            this.activity.resultBitmap = Bitmap.createBitmap(this.activity.originalBitmap.getWidth() / this.activity.alignUnit, this.activity.originalBitmap.getHeight() / this.activity.alignUnit, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(this.activity.resultBitmap);
            // Drawing the full source rectangle into the smaller destination rectangle scales the
            // image down in one pass, and a null paint uses default drawing.
            canvas.drawBitmap(this.activity.originalBitmap, new Rect(0, 0, this.activity.originalBitmap.getWidth(), this.activity.originalBitmap.getHeight()), new Rect(0, 0, this.activity.originalBitmap.getWidth() / this.activity.alignUnit, this.activity.originalBitmap.getHeight() / this.activity.alignUnit), null);
         }
      }

      if (this.activity.resultBitmap != null && !this.activity.resultBitmap.isRecycled()) {
         try {
            System.currentTimeMillis();
            // A new client is built on every run, with 15 seconds to connect and 20 seconds each
            // to read and write.
            OkHttpClient client = (new OkHttpClient.Builder()).connectTimeout(15L, TimeUnit.SECONDS).readTimeout(20L, TimeUnit.SECONDS).writeTimeout(20L, TimeUnit.SECONDS).build();
            String base64Image = BitmapFiles.toBase64Png(this.activity.resultBitmap);
            System.currentTimeMillis();
            JSONObject json = new JSONObject();
            json.put("pkg", "com.melrabex.backgrounderaser");
            // ts holds whole seconds since the epoch, cast to int.
            json.put("ts", (int)(System.currentTimeMillis() / 1000L));
            json.put("data", "app.client.example");
            String pubKey = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAto4URLiN/OkTVcD1XNF8\nZ7Guj0TP6ZhsWb3qr9ycv6ZG4ZUI/781SmzKqJLYlb2xAXJj+6wqkiqwLWE/VYlI\n+42G3o466iZt2KCfu/ce+OAeJYbAcFUzkZFGnH+VorZ63YMWx6SHIpJHKYsFdCcg\nwcbPlXkOL37/f9VrzcD1DJAMPAFn7kMRWbWKqCzQskJzi3KyJmcnydbuP8bvXs4/\nYSKqTg0kH12aWZbeNVTGhNli7raOONeN4LTYcgaihER1Rkp0a1gb86bfoco2c3IA\njPp8D9NMeR8t7IRoy70Fhn9H2oJZ3o6RSMCiaSNokK+XYyxTUbdZfxwdy8l9P2CB\n1QIDAQAB";
            // Only the JSON envelope is RSA-encrypted with the embedded public key, and the image
            // travels as plain base64 in the img field.
            String encryptPass = RsaEncryptor.encryptRsa(json.toString(), pubKey);
            FormBody.Builder builder = new FormBody.Builder();
            builder.add("img", base64Image);
            FormBody body = builder.add("data", encryptPass).build();
            Request request = new Request.Builder().url(ApiConfig.SegmentApiUrl).post(body).build();
            // Kept on the activity before enqueueing. CutoutEditorAiCutoutCallback handles the reply
            // asynchronously with the same option title and id.
            this.activity.requestCall = client.newCall(request);
            this.activity.requestCall.enqueue(new CutoutEditorAiCutoutCallback(this.activity, this.optionTitle, this.optionId));
         } catch (Exception ex) {
            // Any exception while encoding, encrypting, building or enqueueing the request lands
            // here and undoes this run's UI state.
            ex.printStackTrace();
            this.activity.dismissLoading();
            this.activity.showDelayedNavigate(false, this.optionId);
            this.activity.handler.postDelayed(new CutoutEditorShowNoPortraitRunnable(this.activity), 0);
            ex.toString();
            // resultBitmap is recycled only when it is a separate object from originalBitmap, so
            // the shown original is never freed, and clearing the field makes the next run rebuild
            // it from originalBitmap.
            if (this.activity.resultBitmap != null && !this.activity.resultBitmap.isRecycled() && this.activity.resultBitmap != this.activity.originalBitmap) {
               this.activity.resultBitmap.recycle();
            }

            this.activity.resultBitmap = null;
         }
      }

   }

   public AiCutoutTask(BgBlurActivity activity, String optionTitle, int optionId) {
      this.activity = activity;
      this.optionTitle = optionTitle;
      this.optionId = optionId;
   }
}
