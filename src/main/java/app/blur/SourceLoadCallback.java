/*
 * Receives the loaded source image, crops it to multiples of the activity's alignUnit, stores it
 * as originalBitmap and passes it to the render view and presenter. It then dismisses loading and
 * starts the AI cutout unless showTips is set, in which case TutorialClickListener starts it once
 * the tip is closed.
 */
package app.blur;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.melrabex.backgrounderaser.effect.activity.BgBlurActivity;

import imageutil.BitmapLoader;

public final class SourceLoadCallback implements BitmapLoader.BitmapCallback {
   public final BgBlurActivity activity;

   @Override
   public final void onBitmapLoaded(Bitmap bitmap) {
      if (bitmap != null) {
         Bitmap image = bitmap;
         int w = image.getWidth();
         int h = image.getHeight();
         int unit = this.activity.alignUnit;
         // The crop is centred. A 1003x755 image with alignUnit 4 has dw=3 and dh=3, becomes
         // 1000x752 taken from offset (1, 1), and so loses one column and row on the top-left side
         // and two on the opposite side.
         int dw = w % unit;
         int dh = h % unit;
         w -= dw;
         h -= dh;
         if (dw > 0 || dh > 0) {
            Bitmap aligned = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(aligned);
            Rect src = new Rect(dw / 2, dh / 2, dw / 2 + w, dh / 2 + h);
            Rect dst = new Rect(0, 0, w, h);
            canvas.drawBitmap(image, src, dst, null);
            // The loaded bitmap is recycled once it has been copied, so only the aligned copy may
            // be used from here on.
            image.recycle();
            image = aligned;
         }

         this.activity.originalBitmap = image;
         if (this.activity.renderView != null) {
            // In presenter mode 1 the view gets a blank bitmap of the same size in place of the
            // photo.
            if (this.activity.presenter.mode == 1) {
               Bitmap bmp = Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888);
               this.activity.renderView.setSourceBitmap(bmp);
            } else {
               this.activity.renderView.setSourceBitmap(image);
            }
         }

         this.activity.presenter.setSourceBitmap(this.activity.originalBitmap);
         this.activity.presenter.reset();
         this.activity.presenter.refreshBrush();
         if (this.activity.renderView != null) {
            // The brush settings are posted to the view's message queue, so they run after this
            // callback returns.
            this.activity.renderView.post(new Runnable() {
               @Override
               public final void run() {
                  SourceLoadCallback.this.activity.renderView.setBrushSize(50);
                  SourceLoadCallback.this.activity.renderView.setSmearDistance(20);
               }
            });
         }
      }

      // These steps run whether or not a bitmap arrived.
      this.activity.dismissLoading();
      if (!this.activity.showTips) {
         this.activity.startAiCutout("Cutout manually", 1049238);
      }

   }

   public SourceLoadCallback(BgBlurActivity activity) {
      this.activity = activity;
   }
}
