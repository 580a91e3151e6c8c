/*
 * Receives the loaded source bitmap and center-crops it so both sides are multiples of the owner's
 * alignUnit. It then installs the result as originalBitmap in the render view and presenter and
 * resets the brush and editing state. Afterwards it hides loading, and it starts the AI cutout
 * request unless tips are being shown.
 */
package com.melrabex.backgrounderaser.app;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.melrabex.backgrounderaser.effect.activity.BgBlurActivity;

import imageutil.BitmapLoader;

final class CutoutEditorBitmapLoadCallback implements BitmapLoader.BitmapCallback {
    @Override
    public final void onBitmapLoaded(Bitmap bitmap) {
        if (bitmap != null) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // trim the size to a multiple of alignUnit
            int cropWidth = width % this.owner.alignUnit;
            int cropHeight = height % this.owner.alignUnit;
            int alignedWidth = width - cropWidth;
            int alignedHeight = height - cropHeight;
            if (cropWidth > 0 || cropHeight > 0) {
                Bitmap newBitmap = Bitmap.createBitmap(alignedWidth, alignedHeight, Bitmap.Config.ARGB_8888);
                // With alignUnit 8 and a 1003x600 image, cropWidth is 3 and cropHeight is 0, so
                // the source rect (1,0,1001,600) is copied into a 1000x600 bitmap, which drops one
                // column on the left and two on the right.
                new Canvas(newBitmap).drawBitmap(bitmap, new Rect(cropWidth / 2, cropHeight / 2, cropWidth / 2 + alignedWidth, cropHeight / 2 + alignedHeight), new Rect(0, 0, alignedWidth, alignedHeight), null);
                // The unaligned original is recycled once copied, so only the aligned bitmap
                // survives as originalBitmap.
                bitmap.recycle();
                bitmap = newBitmap;
            }
            this.owner.originalBitmap = bitmap;
            if (this.owner.renderView != null) {
                // In presenter mode 1 the view gets a transparent bitmap of the same size instead
                // of the photo, while the presenter still receives the real image.
                if (this.owner.presenter.mode == 1) {
                    Bitmap blank = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
                    this.owner.renderView.setSourceBitmap(blank);
                } else {
                    this.owner.renderView.setSourceBitmap(bitmap);
                }
            }
            this.owner.presenter.setSourceBitmap(this.owner.originalBitmap);
            this.owner.presenter.reset();
            this.owner.presenter.refreshBrush();
            if (this.owner.renderView != null) {
                this.owner.renderView.post(new CutoutEditorBrushDefaultsRunnable(this));
            }
        }
        // Runs even when bitmap is null, so loading is hidden on a failed load too.
        this.owner.dismissLoading();
        // While tips are showing, the cutout is started later by the help click listener, which
        // makes the same startAiCutout call.
        if (!this.owner.showTips) {
            this.owner.startAiCutout("Cutout manually", 1049238);
        }
    }

    CutoutEditorBitmapLoadCallback(BgBlurActivity owner) {
        this.owner = owner;
    }

    final BgBlurActivity owner;
}
