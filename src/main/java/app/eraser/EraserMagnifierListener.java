package app.eraser;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.widget.ImageView;

import com.melrabex.backgrounderaser.activity.EraserActivity;
import com.melrabex.backgrounderaser.view.BlurEffectRenderView;

import uiconfig.ConfigUtils;

/**
 * Shows a magnifier preview while touching and renders a zoomed circle around the touch point.
 */
public final class EraserMagnifierListener implements BlurEffectRenderView.TouchCallback {
    public final EraserActivity activity;

    public EraserMagnifierListener(EraserActivity eraserActivity) {
        this.activity = eraserActivity;
    }

    public void onTouchStateChanged(boolean z) {
        if (!z) {
            if (this.activity.originImage != null) {
                this.activity.originImage.clearAnimation();
                // 8 is View.GONE; below, 0 is View.VISIBLE, used only while the undo control is
                // hidden.
                this.activity.originImage.setVisibility(8);
            }
        } else if (this.activity.originImage != null && !this.activity.undoShown) {
            this.activity.originImage.setVisibility(0);
        }
    }

    public void onTouchPosition(float f, float f2) {
        Bitmap imageBitmap = this.activity.renderView.getImageBitmap();
        if (imageBitmap != null) {
            int width = this.activity.renderView.getWidth();
            int height = this.activity.renderView.getHeight();
            // The image is redrawn letterboxed at view size on every move, so crop coordinates
            // line up with touch coordinates.
            Bitmap createBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(createBitmap);
            float width2 = ((float) imageBitmap.getWidth()) / ((float) imageBitmap.getHeight());
            // Letterbox offsets of the image inside the view
            int height2 = ((((float) imageBitmap.getHeight()) / ((float) imageBitmap.getWidth())) * ((float) width)) < ((float) height) ? (int) (((float) height) - ((((float) imageBitmap.getHeight()) / ((float) imageBitmap.getWidth())) * ((float) width))) / 2 : 0;
            // Example: a 1000x500 image in an 800x800 view gives a side offset of 0 and a top and
            // bottom offset of (800 - 400) / 2 = 200.
            int width3 = (width2 * ((float) height)) < ((float) width) ? (int) (((float) width) - (((float) height) * width2)) / 2 : 0;
            canvas.drawBitmap(imageBitmap, new Rect(0, 0, imageBitmap.getWidth(), imageBitmap.getHeight()), new RectF((float) width3, (float) height2, (float) (canvas.getWidth() - width3), (float) (canvas.getHeight() - height2)), new Paint());
            Bitmap createBitmap2 = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
            Canvas canvas2 = new Canvas(createBitmap2);
            // Opaque black fills whatever falls outside the image.
            canvas2.drawColor(-16777216);
            BlurEffectRenderView renderView = this.activity.renderView;
            Rect rect = new Rect();
            RectF rectF = new RectF();

            // The crop spans three brush sizes each side of the touch point, raised by
            // smearDistance; brush 50 gives a 300 px square scaled into 200x200.
            rect.left = (int) (f - ((float) (((int) BlurEffectRenderView.brushSize) * 3)));
            rect.right = (int) (f + ((float) (((int) BlurEffectRenderView.brushSize) * 3)));
            rect.top = (int) ((f2 - BlurEffectRenderView.smearDistance) - ((float) (((int) BlurEffectRenderView.brushSize) * 3)));
            rect.bottom = (int) ((f2 - BlurEffectRenderView.smearDistance) + ((float) (((int) BlurEffectRenderView.brushSize) * 3)));
            rectF.left = 0.0f;
            rectF.right = (float) canvas2.getWidth();
            rectF.top = 0.0f;
            rectF.bottom = (float) canvas2.getHeight();
            canvas2.drawBitmap(createBitmap, rect, rectF, new Paint());

            Paint paint = new Paint();
            paint.setColor(-174212);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(5.0f);
            paint.setAntiAlias(true);
            int halfSize = ((int) (rectF.right - rectF.left)) / 2;
            // halfSize is 100, so the circle is centred at (100,100) with radius 33.
            canvas2.drawCircle(rectF.left + ((float) halfSize), rectF.bottom - ((float) halfSize), (float) (halfSize / 3), paint);
            ImageView imageView = this.activity.originImage;

            int min = Math.min(createBitmap2.getWidth(), createBitmap2.getHeight());
            Paint paint2 = new Paint();
            paint2.setAntiAlias(true);
            Bitmap createBitmap3 = Bitmap.createBitmap(min, min, Bitmap.Config.ARGB_8888);
            Canvas canvas3 = new Canvas(createBitmap3);
            paint2.setShader(new BitmapShader(createBitmap2, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            Paint paint3 = new Paint();
            paint3.setColor(-1);
            paint3.setStrokeWidth(5.0f);
            paint3.setAntiAlias(true);
            float f3 = (float) (min / 2);
            canvas3.drawCircle(f3, f3, f3, paint3);
            // A white disc of radius 100 under the shader disc of radius 97 leaves a 3 px white
            // ring.
            canvas3.drawCircle(f3, f3, (float) ((min / 2) - 3), paint2);
            imageView.setImageBitmap(createBitmap3);
            // Touching the top-left third moves the preview aside, and leaving it moves the
            // preview back; enabled stops each animation from restarting on every move.
            if (f < width / 3 && f2 < height / 3) {
                if (!this.activity.undoShown && !this.activity.enabled) {
                    this.activity.enabled = true;
                    EraserActivity.animateSlide(this.activity, 0, width - ConfigUtils.dpToPx(this.activity, 120.0f));
                }
            } else if (!this.activity.undoShown && this.activity.enabled) {
                this.activity.enabled = false;
                EraserActivity.animateSlide(this.activity, width - ConfigUtils.dpToPx(this.activity, 120.0f), 0);
            }
        }
    }
}
