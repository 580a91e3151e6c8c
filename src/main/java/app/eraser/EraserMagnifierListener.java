/*
 * Drives the magnifier preview of the eraser screen from touch events on the blur render view.
 * onTouchStateChanged shows the originImage preview when a touch starts and the undo control is
 * hidden, and hides it when the touch ends. onTouchPosition redraws the image as the view shows it
 * and crops a square centered smearDistance pixels above the touch. It scales that square into a
 * 200 by 200 frame with a marker circle, clips the frame to a round bitmap and puts it into
 * originImage. It also slides the preview aside through the originMovedAside state it shares with
 * the activity.
 */
package app.eraser;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.View;

import com.melrabex.backgrounderaser.activity.EraserActivity;
import com.melrabex.backgrounderaser.view.BlurEffectRenderView;

import util.DensityUtil;

public final class EraserMagnifierListener implements BlurEffectRenderView.TouchCallback {
    public final EraserActivity activity;

    public EraserMagnifierListener(EraserActivity eraserActivity) {
        this.activity = eraserActivity;
    }

    public void onTouchStateChanged(boolean touching) {
        if (!touching) {
            if (this.activity.originImage != null) {
                this.activity.originImage.clearAnimation();
                // It shows again only while the undo control is hidden.
                this.activity.originImage.setVisibility(View.GONE);
            }
        } else if (this.activity.originImage != null && !this.activity.undoShown) {
            this.activity.originImage.setVisibility(View.VISIBLE);
        }
    }

    public void onTouchPosition(float x, float y) {
        // When getImageBitmap returns null, the preview is left as it was.
        Bitmap imageBitmap = this.activity.renderView.getImageBitmap();
        if (imageBitmap != null) {
            int width = this.activity.renderView.getWidth();
            int height = this.activity.renderView.getHeight();
            Bitmap frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas frameCanvas = new Canvas(frame);
            float aspect = (float) imageBitmap.getWidth() / imageBitmap.getHeight();
            // Letterbox offsets of the image inside the view
            int offsetY = (float) imageBitmap.getHeight() / imageBitmap.getWidth() * width < height ? (int) (height - (float) imageBitmap.getHeight() / imageBitmap.getWidth() * width) / 2 : 0;
            // At most one offset is nonzero. For example, a 1000x1000 image in a 1080x1920 view
            // gives offsetY (1920-1080)/2 = 420, and offsetX stays 0 because 1920 is not below
            // 1080.
            int offsetX = aspect * height < width ? (int) (width - height * aspect) / 2 : 0;
            // Drawing the image into a view-sized frame lets the touch coordinates, which are in
            // view space, index the frame directly.
            frameCanvas.drawBitmap(imageBitmap, new Rect(0, 0, imageBitmap.getWidth(), imageBitmap.getHeight()), new RectF(offsetX, offsetY, frameCanvas.getWidth() - offsetX, frameCanvas.getHeight() - offsetY), new Paint());
            Bitmap zoomed = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
            Canvas zoomCanvas = new Canvas(zoomed);
            zoomCanvas.drawColor(Color.BLACK);
            Rect rect = new Rect();
            RectF rectF = new RectF();

            // The sampled square is six brush sizes wide. With brushSize 50 and smearDistance 20,
            // a touch at (300, 400) samples x from 150 to 450 and y from 230 to 530.
            rect.left = (int) (x - (int) BlurEffectRenderView.brushSize * 3);
            rect.right = (int) (x + (int) BlurEffectRenderView.brushSize * 3);
            rect.top = (int) (y - BlurEffectRenderView.smearDistance - (int) BlurEffectRenderView.brushSize * 3);
            rect.bottom = (int) (y - BlurEffectRenderView.smearDistance + (int) BlurEffectRenderView.brushSize * 3);
            rectF.left = 0.0f;
            rectF.right = zoomCanvas.getWidth();
            rectF.top = 0.0f;
            rectF.bottom = zoomCanvas.getHeight();
            zoomCanvas.drawBitmap(frame, rect, rectF, new Paint());

            Paint paint = new Paint();
            paint.setColor(0xFFFD577C);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(5.0f);
            paint.setAntiAlias(true);
            int halfSize = ((int) (rectF.right - rectF.left)) / 2;
            // The marker circle sits at the center of the 200-pixel frame, (100, 100), with radius
            // 100/3 = 33, marking the sampled point.
            zoomCanvas.drawCircle(rectF.left + halfSize, rectF.bottom - halfSize, halfSize / 3, paint);

            int min = Math.min(zoomed.getWidth(), zoomed.getHeight());
            Paint shaderPaint = new Paint();
            shaderPaint.setAntiAlias(true);
            Bitmap preview = Bitmap.createBitmap(min, min, Bitmap.Config.ARGB_8888);
            Canvas previewCanvas = new Canvas(preview);
            shaderPaint.setShader(new BitmapShader(zoomed, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            Paint ringPaint = new Paint();
            ringPaint.setColor(Color.WHITE);
            ringPaint.setStrokeWidth(5.0f);
            ringPaint.setAntiAlias(true);
            float radius = min / 2;
            // The white disc drawn first shows only as a 3-pixel ring around the shaded disc of
            // radius 97 drawn over it.
            previewCanvas.drawCircle(radius, radius, radius, ringPaint);
            previewCanvas.drawCircle(radius, radius, min / 2 - 3, shaderPaint);
            this.activity.originImage.setImageBitmap(preview);
            // Touching the top-left third moves the preview aside, and leaving it moves the
            // preview back; originMovedAside stops each animation from restarting on every move.
            if (x < width / 3 && y < height / 3) {
                if (!this.activity.undoShown && !this.activity.originMovedAside) {
                    this.activity.originMovedAside = true;
                    // The slide runs between 0 and the view width less 120 dp, and the call below
                    // runs the same slide in reverse.
                    EraserActivity.animateSlide(this.activity, 0, width - DensityUtil.dp2px(this.activity, 120.0f));
                }
            } else if (!this.activity.undoShown && this.activity.originMovedAside) {
                this.activity.originMovedAside = false;
                EraserActivity.animateSlide(this.activity, width - DensityUtil.dp2px(this.activity, 120.0f), 0);
            }
        }
    }
}
