/*
 * Receives the loaded image for the eraser screen, trims it so both sides divide evenly by the
 * activity's scaleFactor, and stores it as the activity's sourceBitmap. The render view gets that
 * bitmap, or a blank bitmap of the same size when the presenter's mode is 1. The presenter then
 * takes the bitmap, is reset, and refreshes its brush. Brush size and smear distance are set
 * afterwards by a runnable posted to the render view.
 */
package app.eraser;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.melrabex.backgrounderaser.activity.EraserActivity;

import imageutil.BitmapLoader.BitmapCallback;

public final class EraserBitmapCallback implements BitmapCallback {

    public final EraserActivity activity;

    public EraserBitmapCallback(EraserActivity eraserActivity) {
        this.activity = eraserActivity;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        // A null bitmap is ignored and leaves the activity unchanged.
        if (bitmap != null) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // Example: with scaleFactor 4, a width of 1023 leaves remainder 3 and is trimmed to
            // 1020.
            int extraWidth = width % activity.scaleFactor;
            int extraHeight = height % activity.scaleFactor;
            int croppedWidth = width - extraWidth;
            int croppedHeight = height - extraHeight;
            // Crop so both sides are multiples of the scale factor
            if (extraWidth > 0 || extraHeight > 0) {
                Bitmap cropped = Bitmap.createBitmap(croppedWidth, croppedHeight, Bitmap.Config.ARGB_8888);
                new Canvas(cropped)
                        .drawBitmap(bitmap, new Rect(extraWidth / 2, extraHeight / 2, extraWidth / 2 + croppedWidth, extraHeight / 2 + croppedHeight), new Rect(0, 0, croppedWidth, croppedHeight), null);
                // The uncropped original is recycled once it has been copied, so only the cropped
                // bitmap stays referenced.
                bitmap.recycle();
                bitmap = cropped;
            }
            this.activity.sourceBitmap = bitmap;
            if (this.activity.renderView != null) {
                if (this.activity.presenter.mode == 1) {
                    this.activity.renderView.setSourceBitmap(Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888));
                } else {
                    this.activity.renderView.setSourceBitmap(bitmap);
                }
            }
            this.activity.presenter.setSourceBitmap(this.activity.sourceBitmap);
            this.activity.presenter.reset();
            this.activity.presenter.refreshBrush();
            if (this.activity.renderView != null) {
                this.activity.renderView.post(new Runnable() {
                    public void run() {
                        EraserBitmapCallback.this.activity.renderView.setBrushSize(50);
                        EraserBitmapCallback.this.activity.renderView.setSmearDistance(20);
                    }
                });
            }
        }
    }
}
