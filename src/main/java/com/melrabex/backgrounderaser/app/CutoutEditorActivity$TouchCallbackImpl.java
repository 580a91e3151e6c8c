package com.melrabex.backgrounderaser.app;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import com.melrabex.backgrounderaser.pkg0.pkg4.pkg3.pkg2.BitmapSizeHelper;
import com.melrabex.backgrounderaser.pkg0.pkg4.pkg3.pkg2.EditorCanvasView;

final class CutoutEditorActivity$TouchCallbackImpl implements EditorCanvasView.TouchCallback {
    /**
     * Builds the magnifier image. It renders the zoom view's bitmap aspect-fitted into a
     * view-sized bitmap, then copies a square around the touch into a 200x200 circle.
     */
    @Override
    public final void onTouchMove(float x, float y) {
        Bitmap bitmap = this.owner.imageEditView.zoomView.getBitmap();
        if (bitmap == null) {
            return;
        }
        int width = this.owner.imageEditView.getWidth();
        int height = this.owner.imageEditView.getHeight();
        Bitmap last = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(last);
        int left = 0;
        int top = 0;
        float ratio = ((float) bitmap.getWidth()) / ((float) bitmap.getHeight());
        // offsets of the bitmap when fitted into the view
        if ((((float) bitmap.getHeight()) / ((float) bitmap.getWidth())) * ((float) width) < height) {
            top = ((int) (((float) height) - (((float) bitmap.getHeight()) / ((float) bitmap.getWidth())) * ((float) width))) / 2;
        }
        if (ratio * ((float) height) < width) {
            left = ((int) (((float) width) - ratio * ((float) height))) / 2;
        }
        canvas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), new RectF((float) left, (float) top, (float) (canvas.getWidth() - left), (float) (canvas.getHeight() - top)), new Paint());
        Bitmap selected = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        Canvas zoom = new Canvas(selected);
        // -16777216 is opaque black (0xFF000000), so any sampled area outside the rendered image
        // shows as black.
        zoom.drawColor(-16777216);
        // Half-side of the sampled square is three brush radii. With radius 20, a 120x120 region
        // is enlarged to 200x200.
        int zoomSize = ((int) BitmapSizeHelper.radius) * 3;
        Rect srcRect = new Rect();
        srcRect.left = (int) (x - ((float) zoomSize));
        srcRect.right = (int) (x + ((float) zoomSize));
        srcRect.top = (int) ((y - BitmapSizeHelper.offsetY) - ((float) zoomSize));
        srcRect.bottom = (int) ((y - BitmapSizeHelper.offsetY) + ((float) zoomSize));
        RectF destRect = new RectF();
        destRect.left = 0.0f;
        destRect.right = (float) zoom.getWidth();
        destRect.top = 0.0f;
        destRect.bottom = (float) zoom.getHeight();
        zoom.drawBitmap(last, srcRect, destRect, new Paint());
        CutoutEditorActivity.drawMagnifierBorder(zoom, destRect);
        this.owner.magnifier.setImageBitmap(CutoutEditorActivity.circleCrop(selected));
        // keep the magnifier away from the touched corner
        if (x < width / 3 && y < height / 3) {
            if (!this.owner.alignVisible && !this.owner.ready) {
                this.owner.ready = true;
                this.owner.showAlignView(0, width - DimenUtil.dpToPx(this.owner, 120.0f));
            }
        } else if (!this.owner.alignVisible && this.owner.ready) {
            this.owner.ready = false;
            this.owner.showAlignView(width - DimenUtil.dpToPx(this.owner, 100.0f), 0);
        }
    }

    @Override
    public final void onTouchActive(boolean active) {
        if (active) {
            CutoutEditorActivity activity = this.owner;
            if (activity.magnifier != null && !activity.alignVisible) {
                this.owner.magnifier.setVisibility(View.VISIBLE);
                return;
            }
            return;
        }
        CutoutEditorActivity activity = this.owner;
        if (activity.magnifier != null) {
            activity.magnifier.clearAnimation();
            this.owner.magnifier.setVisibility(View.GONE);
        }
    }

    CutoutEditorActivity$TouchCallbackImpl(CutoutEditorActivity owner) {
        this.owner = owner;
    }

    final CutoutEditorActivity owner;
}
