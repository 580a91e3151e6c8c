/*
 * Drives the editor's magnifier from the render view's touch callbacks, using state stored on the
 * owning activity. onTouchPosition redraws a round zoom of the area near each touch point. It also
 * calls animateMagnifier when the touch enters or leaves the top-left third of the view.
 * onTouchStateChanged shows the magnifier while a touch is active and hides it when the touch
 * ends. The owner's loadingVisible flag stops both the showing and the moving while loading is
 * visible. magnifierAside records whether the magnifier has already been moved for the corner.
 */
package com.melrabex.backgrounderaser.app;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import com.melrabex.backgrounderaser.EraserActivity;
import com.melrabex.backgrounderaser.effect.activity.BgBlurActivity;
import com.melrabex.backgrounderaser.view.BlurEffectRenderView;

import util.DensityUtil;

final class CutoutEditorMagnifierCallback implements BlurEffectRenderView.TouchCallback {
    /**
     * Builds the magnifier image. It renders the zoom view's bitmap aspect-fitted into a
     * view-sized bitmap, then copies a square around the touch into a 200x200 circle.
     */
    @Override
    public final void onTouchPosition(float x, float y) {
        Bitmap bitmap = this.owner.renderView.getImageBitmap();
        // Without an image there is nothing to sample, so the magnifier keeps whatever it showed
        // last.
        if (bitmap == null) {
            return;
        }
        int width = this.owner.renderView.getWidth();
        int height = this.owner.renderView.getHeight();
        // A new view-sized bitmap is allocated on every call, so sampling below works in view
        // coordinates.
        Bitmap fitted = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(fitted);
        int left = 0;
        int top = 0;
        float ratio = ((float) bitmap.getWidth()) / bitmap.getHeight();
        // offsets of the bitmap when fitted into the view
        if (((float) bitmap.getHeight()) / bitmap.getWidth() * width < height) {
            // For a 1000x500 bitmap in a 1080x1920 view, the fitted height is 0.5*1080 = 540, so
            // top = (1920-540)/2 = 690; 2*1920 is not below 1080, so left stays 0.
            top = ((int) (height - ((float) bitmap.getHeight()) / bitmap.getWidth() * width)) / 2;
        }
        if (ratio * height < width) {
            left = ((int) (width - ratio * height)) / 2;
        }
        // The destination is inset by left and top on both sides, so the image fills the centred
        // band, for example (0, 690) to (1080, 1230).
        canvas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), new RectF(left, top, canvas.getWidth() - left, canvas.getHeight() - top), new Paint());
        Bitmap zoomBitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        Canvas zoomCanvas = new Canvas(zoomBitmap);
        // Any sampled area outside the rendered image shows as black.
        zoomCanvas.drawColor(Color.BLACK);
        // Half-side of the sampled square is three brush radii. With radius 20, a 120x120 region
        // is enlarged to 200x200.
        int zoomSize = ((int) BlurEffectRenderView.brushSize) * 3;
        Rect srcRect = new Rect();
        // The square is centred smearDistance pixels above the touch. With x 300, y 500, brush 20
        // and smear 20, it spans (240, 420) to (360, 540).
        srcRect.left = (int) (x - zoomSize);
        srcRect.right = (int) (x + zoomSize);
        srcRect.top = (int) ((y - BlurEffectRenderView.smearDistance) - zoomSize);
        srcRect.bottom = (int) ((y - BlurEffectRenderView.smearDistance) + zoomSize);
        RectF destRect = new RectF();
        destRect.left = 0.0f;
        destRect.right = zoomCanvas.getWidth();
        destRect.top = 0.0f;
        destRect.bottom = zoomCanvas.getHeight();
        zoomCanvas.drawBitmap(fitted, srcRect, destRect, new Paint());
        // The border is drawn before the circle crop, so it is cut by the same circle as the
        // image.
        BgBlurActivity.drawMagnifierBorder(zoomCanvas, destRect);
        this.owner.magnifierView.setImageBitmap(EraserActivity.toCircleBitmap(zoomBitmap));
        // keep the magnifier away from the touched corner
        if (x < width / 3 && y < height / 3) {
            // magnifierAside makes the move start once per entry into the corner rather than on
            // every touch move.
            if (!this.owner.loadingVisible && !this.owner.magnifierAside) {
                this.owner.magnifierAside = true;
                BgBlurActivity.animateMagnifier(this.owner, 0, width - DensityUtil.dp2px(this.owner, 120.0f));
            }
        } else if (!this.owner.loadingVisible && this.owner.magnifierAside) {
            // Leaving the corner runs the same animation with its two end points swapped.
            this.owner.magnifierAside = false;
            BgBlurActivity.animateMagnifier(this.owner, width - DensityUtil.dp2px(this.owner, 120.0f), 0);
        }
    }

    @Override
    public final void onTouchStateChanged(boolean active) {
        if (active) {
            // A touch that starts while loading is visible leaves the magnifier hidden.
            if (owner.magnifierView != null && !owner.loadingVisible) {
                this.owner.magnifierView.setVisibility(View.VISIBLE);
                return;
            }
            return;
        }
        if (owner.magnifierView != null) {
            // Clearing the animation first stops a move that is still running before the view is
            // hidden.
            owner.magnifierView.clearAnimation();
            this.owner.magnifierView.setVisibility(View.GONE);
        }
    }

    CutoutEditorMagnifierCallback(BgBlurActivity owner) {
        this.owner = owner;
    }

    final BgBlurActivity owner;
}
