/*
 * Composites an image cut out by a mask over a background, with a stack of translucent copies
 * forming a shadow and an optional overlay on top, either on screen or into a new bitmap.
 * setSource loads the overlay and background, crops the masked content and creates two
 * ShadowHandle objects, one moving the cut-out and one, in shadow mode, moving the shadow.
 * onTouchEvent picks which handle receives a gesture by hit-testing the rectangle last drawn, and
 * drawShadow reads both handles' matrices on every frame. recycleBitmaps releases the held bitmaps
 * and drops the context once the view is done.
 */
package blur;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;
import app.material.MaterialItem;
import imageutil.BitmapLoader;

public final class ShadowView extends ShadowBaseView {

    public boolean shadowEnabled;
    /**
     * Number of shadow copies drawn per frame; it also divides the shadow offset and the alpha
     * steps.
     */
    public int layerCount;
    /**
     * Doubled, then split into equal alpha steps across the layers.
     */
    public int transparentValue;
    public Bitmap shadowBitmap, overlayBitmap, backgroundBitmap;
    public Bitmap croppedMask, borderBitmap;
    public RectF displayRect;
    public Matrix displayMatrix, shadowMatrix;
    /**
     * True while gestures go to the primary handle; drawShadow also uses it to choose which matrix
     * places the cut-out.
     */
    public boolean touchInside;
    public ShadowHandle primaryHandle, secondaryHandle;

    public int shadowOffset;
    /**
     * Ensures shadowOffset is added to the shadow handle's matrix only once, the first time the
     * shadow is switched on.
     */
    public boolean offsetPending;

    public ShadowView(Context context) {
        super(context);

        shadowEnabled = true;
        layerCount = 10;
        transparentValue = 100;

        touchInside = true;
        shadowOffset = 500;
        offsetPending = true;
    }

    @Override
    public final void setMask(Bitmap maskBitmap, Rect bounds) {
        // The base call must run first, because buildMask and buildBorder read the mask and bounds
        // it stores.
        super.setMask(maskBitmap, bounds);

        this.buildMask();
        this.buildBorder();

        invalidate();
    }

    @Override
    public final void setSource(MaterialItem materialItem, Bitmap selectedBitmap, Bitmap maskBitmap, Rect bounds) {
        super.setSource(materialItem, selectedBitmap, maskBitmap, bounds);

        if (materialItem != null) {
            // An empty zip value means both paths name bundled assets, so the asset URL prefix is
            // stripped to get a path relative to the asset folder; otherwise they are plain file
            // paths.
            if ("".equals(materialItem.zip)) {
                overlayBitmap = BitmapLoader.decodeAsset(context.getResources(), materialItem.frontPath.replace("file:///android_asset/", ""));
                backgroundBitmap = BitmapLoader.decodeAsset(context.getResources(), materialItem.backPath.replace("file:///android_asset/", ""));
            } else {
                overlayBitmap = BitmapLoader.decodeFile(materialItem.frontPath);
                backgroundBitmap = BitmapLoader.decodeFile(materialItem.backPath);
            }
        }
        this.buildMask();

        // Same size as the selected image, so scale below is always 1.0.
        shadowBitmap = Bitmap.createBitmap(selectedBitmap.getWidth(), selectedBitmap.getHeight(), Bitmap.Config.ARGB_8888);

        float scale = ((shadowBitmap.getWidth() > shadowBitmap.getHeight())
                ? shadowBitmap.getHeight() : shadowBitmap.getWidth()) * 1.0f /
                ((selectedBitmap.getWidth() > selectedBitmap.getHeight())
                        ? selectedBitmap.getHeight() : selectedBitmap.getWidth());

        // Handles are created only while null, so a later setSource keeps the existing handles and
        // the bitmaps they were built with.
        if (this.primaryHandle == null) {
            primaryHandle = new ShadowHandle(this, shadowBitmap, selectedBitmap);
            primaryHandle.minScale = 0.1f;
        }

        if (this.secondaryHandle == null) {
            secondaryHandle = new ShadowHandle(this, shadowBitmap, selectedBitmap);
            // The shadow handle starts untranslated, and its scale is the ratio of the shorter
            // sides of the two bitmaps.
            secondaryHandle.shadowMode = true;
            secondaryHandle.translateX = 0.0f;
            secondaryHandle.translateY = 0.0f;
            secondaryHandle.scaleX = scale;
            secondaryHandle.scaleY = scale;
        }

        buildBorder();
        invalidate();
    }

    public final void recycleBitmaps() {
        if (this.sourceBitmap != null && this.sourceBitmap.isRecycled() == false) {
            this.sourceBitmap.recycle();
            this.sourceBitmap = null;
        }
        if (this.maskBitmap != null && this.maskBitmap.isRecycled() == false) {
            this.maskBitmap.recycle();
            this.maskBitmap = null;
        }
        context = null;
        if (this.overlayBitmap != null && this.overlayBitmap.isRecycled() == false) {
            this.overlayBitmap.recycle();
            this.overlayBitmap = null;
        }
        if (this.backgroundBitmap != null && this.backgroundBitmap.isRecycled() == false) {
            this.backgroundBitmap.recycle();
            this.backgroundBitmap = null;
        }
        if (this.shadowBitmap != null && this.shadowBitmap.isRecycled() == false) {
            this.shadowBitmap.recycle();
            this.shadowBitmap = null;
        }
        if (this.borderBitmap != null && this.borderBitmap.isRecycled() == false) {
            this.borderBitmap.recycle();
            this.borderBitmap = null;
        }
    }

    public final void drawShadow(Canvas canvas, Rect rect, boolean forCapture) {
        Canvas maskCanvas;
        Paint maskPaint;
        // Refreshes the matrix of the handle that owns the gesture; when the shadow is being
        // moved, the offset is added to its matrix again after every refresh.
        if (touchInside) {
            if (primaryHandle != null) {
                primaryHandle.updateMatrix();
            } else return;
        } else if (shadowEnabled) {
            if (secondaryHandle != null) {
                secondaryHandle.updateMatrix();
                secondaryHandle.matrix.preTranslate(shadowOffset, -shadowOffset);
            } else return;
        }

        // A null croppedMask means buildMask found no area to crop, so the masked source is drawn
        // in full; otherwise the cropped bitmap replaces shadowBitmap, changing its size.
        if (croppedMask == null) {
            maskCanvas = new Canvas(shadowBitmap);
            maskCanvas.drawBitmap(sourceBitmap, new Matrix(), null);
            maskPaint = new Paint();
            maskCanvas.drawBitmap(sourceBitmap, new Matrix(), null);
            // DST_IN keeps the source pixels only where the mask has alpha.
            maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            maskCanvas.drawBitmap(maskBitmap, new Matrix(), maskPaint);
        } else {
            shadowBitmap = croppedMask;
        }

        Rect dst;
        if (backgroundBitmap != null) {
            dst = new Rect(0, 0, backgroundBitmap.getWidth(), backgroundBitmap.getHeight());
            canvas.drawBitmap(backgroundBitmap, dst, rect, null);
        } else {
            // Without a background, a transparent bitmap of the view's size is drawn in its place.
            Bitmap backgroundBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            canvas.drawBitmap(backgroundBitmap, new Rect(0, 0, backgroundBitmap.getWidth(), backgroundBitmap.getHeight()), rect, null);
        }

        Matrix mainShadowMatrix = new Matrix();
        if (touchInside) {
            mainShadowMatrix.set(primaryHandle.matrix);
            // Centres the half-size cut-out: for a 1080-wide canvas and an 800-wide bitmap, w is
            // 400, then 1080 - 400 = 680, halved to 340.
            int w = (int) (shadowBitmap.getWidth() * 0.5F);
            int h = (int) (shadowBitmap.getHeight() * 0.5F);
            if (canvas.getWidth() > w) {
                w = canvas.getWidth() - w;
            } else {
                w = w - canvas.getWidth();
            }
            if (canvas.getHeight() > h) {
                h = canvas.getHeight() - h;
            } else {
                h = h - canvas.getHeight();
            }
            w /= 2;
            h /= 2;
            // With pre-concatenation the bitmap is scaled by 0.5 first, then shifted by (w, h),
            // then moved by the handle's matrix.
            mainShadowMatrix.preTranslate(w, h);
            mainShadowMatrix.preScale(0.5F, 0.5F);
            // Stored so that, while the shadow is being dragged, the cut-out stays where it was
            // last placed.
            shadowMatrix = mainShadowMatrix;
        } else {
            if (this.shadowMatrix != null) {
                mainShadowMatrix.set(shadowMatrix);
            }
        }

        // Translation of the shadow handle, spread over the shadow layers
        float[] values = new float[9];
        secondaryHandle.matrix.getValues(values);
        // Layer i is shifted by offset * i / layerCount, so the layer with i equal to layerCount
        // sits at the full doubled offset and the layer with i of 1 sits closest to the cut-out.
        float offsetH = values[Matrix.MTRANS_X] * 2.0F;
        float offsetV = values[Matrix.MTRANS_Y] * 2.0F;

        int i = layerCount;
        // Layers are drawn from farthest to nearest so nearer, more opaque copies paint over
        // farther ones.
        while (i > 0) {
            Paint shadowPaint = new Paint();
            shadowPaint.setStyle(Paint.Style.STROKE);
            // With transparentValue 100 and 10 layers the step is 20, so the farthest layer gets
            // alpha 0 and the nearest gets 180.
            shadowPaint.setAlpha((int)((transparentValue * 2) / (float)layerCount * (layerCount - i)));

            Matrix layerMatrix = new Matrix();
            if (touchInside) {
                if (shadowMatrix != null) {
                    layerMatrix.set(shadowMatrix);
                    layerMatrix.preTranslate(offsetH / layerCount * i, offsetV / layerCount * i);
                } else {
                    layerMatrix.set(primaryHandle.matrix);
                    int w = (canvas.getWidth() - shadowBitmap.getWidth()) / 2;
                    int h = (canvas.getHeight() - shadowBitmap.getHeight()) / 2;
                    layerMatrix.preTranslate(w - i * 250, h - i * 100);
                }
            } else {
                if (shadowMatrix != null) {
                    layerMatrix.set(shadowMatrix);
                    layerMatrix.preTranslate(offsetH / layerCount * i, offsetV / layerCount * i);
                }
            }
            canvas.drawBitmap(shadowBitmap, layerMatrix, shadowPaint);

            --i;
        }
        // The cut-out itself goes above all shadow layers.
        canvas.drawBitmap(shadowBitmap, mainShadowMatrix, null);
        this.displayMatrix = mainShadowMatrix;
        // The matrix and the untransformed rectangle are kept for the hit test in onTouchEvent.
        this.displayRect = new RectF(0.0F, 0.0F, shadowBitmap.getWidth(), shadowBitmap.getHeight());
        if (overlayBitmap != null) {
            dst = new Rect(0, 0, overlayBitmap.getWidth(), overlayBitmap.getHeight());
            // The overlay is stretched over the same target rectangle, above everything else.
            canvas.drawBitmap(overlayBitmap, dst, rect, null);
        }

        // The selection frame is drawn only on screen, while the cut-out owns the gesture and the
        // shadow is on; it is sized like shadowBitmap and drawn through the same matrix so it
        // outlines the cut-out.
        if (!forCapture && touchInside && shadowEnabled) {
            Bitmap frameBitmap = Bitmap.createBitmap(shadowBitmap.getWidth(), shadowBitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas frameCanvas = new Canvas(frameBitmap);
            Rect clip = frameCanvas.getClipBounds();
            Paint framePaint = new Paint();
            framePaint.setColor(-174212);
            framePaint.setStyle(Paint.Style.STROKE);
            framePaint.setStrokeWidth(20f);
            frameCanvas.drawRect(clip, framePaint);
            canvas.drawBitmap(frameBitmap, mainShadowMatrix, null);
        }
    }

    /**
     * Builds the masked source at full size, then samples every second row and column outward from
     * the centre to find the box of visible pixels. Example: in a 100x100 image visible only in
     * columns 30 to 69 and rows 20 to 79, the right scan stops at empty column 70, the left scan
     * at 29, top is 20 and bottom 79, giving a crop at (29, 20) sized 41 by 59.
     */
    public final void buildMask() {
        croppedMask = Bitmap.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(croppedMask);
        canvas.drawBitmap(sourceBitmap, new Matrix(), null);
        Paint paint = new Paint();

        canvas.drawBitmap(sourceBitmap, new Matrix(), null);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        canvas.drawBitmap(maskBitmap, new Matrix(), paint);

        // Crop the masked bitmap to the area holding visible pixels
        Bitmap masked = croppedMask;
        int right = masked.getWidth() - 1;
        // The height stands for "no visible pixel yet".
        int top = masked.getHeight();
        int x = masked.getWidth() / 2;
        int y;
        int bottom;
        // Scan columns right of the centre until one without visible pixels
        while (x < masked.getWidth()) {
            // A column counts as empty when the sampled rows reach the last row, so a visible
            // pixel found only in the last row also ends the scan.
            for (y = 0; y < masked.getHeight() && masked.getPixel(x, y) == 0; y += 2) {}
            if (y < masked.getHeight()) {
                if (top == masked.getHeight()) {
                    top = y;
                }
                top = Math.min(top, y);
            }
            if (y >= masked.getHeight() - 1) {
                right = x;
                break;
            }
            x += 2; }

        // Scan columns left of the centre the same way
        int left;
        for (left = masked.getWidth() / 2 - 1; left >= 0; left -= 2) {
            for (y = 0; y < masked.getHeight() && masked.getPixel(left, y) == 0; y += 2) {}
            if (y < masked.getHeight()) {
                if (top == masked.getHeight()) {
                    top = y;
                }
                top = Math.min(top, y);
            }
            if (y >= masked.getHeight() - 1) {
                break;
            }
        }
        // The left scan runs past zero when every sampled column holds visible pixels.
        if (left < 0) {
            left = 0;
        }
        bottom = 0;
        for (x = left; x <= right; ++x) {
            // Each column is scanned upward from the last row and stops at the first visible
            // pixel, which gives that column's lowest visible row.
            for (y = masked.getHeight(); --y >= top; ) {
                if (masked.getPixel(x, y) != 0) {
                    bottom = Math.max(bottom, y);
                    break;
                }
            }
        }
        int cropX = (int) Math.max(left, 0.0F);
        int cropY = (int) Math.max(top, 0.0F);
        int cropWidth = Math.min(right - left, masked.getWidth() - cropX);
        int cropHeight = Math.min(bottom - top, masked.getHeight() - cropY);
        if (cropX + cropWidth > masked.getWidth()) {
            cropX = 0;
            cropWidth = masked.getWidth();
        }
        if (cropY + cropHeight > masked.getHeight()) {
            cropY = 0;
            cropHeight = masked.getHeight();
        }
        // Only when both offset and size are zero on an axis is the crop dropped, leaving
        // drawShadow to use the full masked source.
        if (cropX + cropWidth == 0 || cropY + cropHeight == 0) {
            croppedMask = null;
        } else {
            croppedMask = Bitmap.createBitmap(masked, cropX, cropY, cropWidth, cropHeight);
        }
    }

    public final void buildBorder() {
        // Reads bounds, so the base class must have stored them first.
        this.borderBitmap = Bitmap.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(this.borderBitmap);
        Paint paint = new Paint();
        paint.setColor(-12661089);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4f);
        canvas.drawRect(bounds, paint);
    }

    @Override
    public void setLayerCount(int layerCount) {
        // Zero or a negative count draws no shadow layers, since the loop in drawShadow runs only
        // while the index is positive.
        this.layerCount = layerCount;
        this.invalidate();
    }

    @Override
    public void setTransparentValue(int transparentValue) {
        this.transparentValue = transparentValue;
        this.invalidate();
    }

    @Override
    public void setIsShadow(boolean isShadow) {
        super.setIsShadow(isShadow);
        // If the shadow handle is still null here the offset is skipped, yet the flag still
        // clears.
        if(isShadow && offsetPending) {
            if(secondaryHandle != null) {
                secondaryHandle.matrix.preTranslate(shadowOffset, -shadowOffset);
            }
            offsetPending = false;
        }
        this.shadowEnabled = isShadow;
        this.invalidate();
    }

    @Override
    public Bitmap getBitmapResult() {
        // Needs width and height from setSizeAndBackground; Bitmap.createBitmap rejects a zero
        // size.
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas cv = new Canvas(result);
        // Drawing for capture leaves out the selection frame.
        drawShadow(cv, new Rect(0, 0, width, height), true);
        return result;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawShadow(canvas, new Rect(0, 0, width, height), false);
    }

    /**
     * Height comes before width in the parameters; the overlay is recycled and dropped, so no
     * overlay is drawn until setSource loads one again.
     */
    public final void setSizeAndBackground(int height, int width, Bitmap background) {
        this.height = height;
        this.width = width;
        if (background == null) {
            backgroundBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        } else {
            backgroundBitmap = background;
        }

        if (overlayBitmap != null && overlayBitmap.isRecycled() == false) {
            overlayBitmap.recycle();
            overlayBitmap = null;
        }

        invalidate();
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        float x;
        float y;
        if(event.getAction() == MotionEvent.ACTION_DOWN) {
            x = event.getX();
            y = event.getY();
            Matrix matrix = new Matrix();
            // mapRect overwrites displayRect with screen coordinates; drawShadow rebuilds it on
            // each frame.
            matrix.set(this.displayMatrix);
            matrix.mapRect(this.displayRect);
            // With the shadow on, a press outside the cut-out sends the gesture to the shadow
            // handle; with it off, every gesture goes to the cut-out.
            if(shadowEnabled) {
                touchInside = false;
                if(displayRect.contains(x, y)) {
                    touchInside = true;
                }
            } else touchInside = true;
        }

        // touchInside changes only on ACTION_DOWN, so the rest of the gesture goes to the same
        // handle.
        if(touchInside) {
            if(primaryHandle != null) {
                primaryHandle.handleTouch(event);
            }
        } else if(secondaryHandle != null) {
            secondaryHandle.handleTouch(event);
        }

        // Returning true consumes every event so the view receives the whole gesture.
        return true;
    }
}
