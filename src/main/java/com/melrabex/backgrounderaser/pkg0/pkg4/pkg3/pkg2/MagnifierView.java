/*
 * A touch-following magnifier overlay. onTouchEvent stores the touch point and redraws, and onDraw
 * then paints a small dot at that point plus a ring of radius getSize() raised by
 * getVerticalOffset(), but only while touched is true. When not touched, startPulse shows the same
 * marker at a fixed spot for 1200 ms, with a main-thread Handler task ending it. getBitmap cuts a
 * circular image out of sourceBitmap around the last touch, using the width and height cached in
 * onLayout. Size and offset start unset and are read lazily from BlurEffectRenderView statics.
 */
package com.melrabex.backgrounderaser.pkg0.pkg4.pkg3.pkg2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.Shader;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.melrabex.backgrounderaser.R;
import com.melrabex.backgrounderaser.view.BlurEffectRenderView;

public class MagnifierView extends View {
    /**
     * Filled in by onLayout and read by getBitmap to size and place its work bitmap.
     */
    float cachedHeight;
    float cachedWidth;
    Canvas cacheCanvas;
    private Context context;
    /**
     * Bound to the main looper so pulseEndTask runs on the UI thread, where invalidate is allowed.
     */
    private Handler handler;
    Bitmap sourceBitmap;
    private float verticalOffset;
    /**
     * -1 means "not set". The getters then fall back to BlurEffectRenderView values.
     */
    private float size = -1.0f;
    boolean touched = false;
    /**
     * pulseShown marks a pulse in progress; pulseActive says the marker is still visible; onDraw
     * clears pulseShown once pulseActive drops.
     */
    private boolean pulseShown = false;
    private boolean pulseActive = false;

    // Ends the pulse indicator started by startPulse()
    private Runnable pulseEndTask = new Runnable() {
        @Override
        public final void run() {
            MagnifierView.this.pulseActive = false;
            MagnifierView.this.invalidate();
        }
    };

    private PointF touchPoint;

    public MagnifierView(Context context) {
        this(context, null);
    }

    public final float getVerticalOffset() {
        // The first read copies BlurEffectRenderView.smearDistance and keeps it; later changes to
        // that static are not seen unless the offset is set back to -1.
        if (this.verticalOffset != -1.0f) {
            return this.verticalOffset;
        }
        this.verticalOffset = BlurEffectRenderView.smearDistance;
        return this.verticalOffset;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        this.cachedWidth = getWidth();
        this.cachedHeight = getHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (this.touched) {
            // While touched but before any touch event, touchPoint is null and nothing is drawn.
            if (this.touchPoint != null) {
                Paint paint = new Paint();
                paint.setAntiAlias(true);
                paint.setColor(this.context.getResources().getColor(R.color.cn_hs_ymj_xjqjhyji));
                canvas.drawCircle(this.touchPoint.x, this.touchPoint.y, 25.0f, paint);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(6.0f);
                canvas.drawCircle(this.touchPoint.x, this.touchPoint.y - getVerticalOffset(), getSize(), paint);
                return;
            }
            return;
        }
        if (this.pulseShown) {
            if (this.pulseActive) {
                Paint pulsePaint = new Paint();
                pulsePaint.setAntiAlias(true);
                pulsePaint.setColor(this.context.getResources().getColor(R.color.cn_hs_ymj_xjqjhyji));
                // The pulse marker sits at horizontal center, four fifths down; for a height of
                // 1000 that is y = 800, with the ring drawn above it by the offset.
                canvas.drawCircle(getWidth() / 2.0f, (getHeight() / 5.0f) * 4.0f, 25.0f, pulsePaint);
                pulsePaint.setStyle(Paint.Style.STROKE);
                pulsePaint.setStrokeWidth(6.0f);
                canvas.drawCircle(getWidth() / 2.0f, ((getHeight() / 5.0f) * 4.0f) - getVerticalOffset(), getSize(), pulsePaint);
                return;
            }
            // Reached when pulseEndTask has fired; the flag resets so later draws skip the pulse
            // branch.
            this.pulseShown = false;
        }
    }

    public final void setVerticalOffset(float offset) {
        this.verticalOffset = offset;
        invalidate();
    }

    public MagnifierView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MagnifierView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.handler = new Handler(Looper.getMainLooper());
        this.cacheCanvas = null;
        this.pulseShown = false;
        this.verticalOffset = -1.0f;
        this.pulseActive = false;
        this.context = context;
    }

    // Returns a circular crop of the source bitmap around the last touch point
    public Bitmap getBitmap() {
        // Needs a prior touch as well as a source bitmap, since the crop position is read from
        // touchPoint.
        if (this.sourceBitmap == null) {
            return null;
        }
        // For size 20 the crop is 160 px square. The work bitmap is four times the view in each
        // axis, with the source drawn centered on it.
        int cropSize = (int) (getSize() * 8.0f);
        int workWidth = (int) this.cachedWidth * 4;
        int workHeight = (int) this.cachedHeight * 4;
        Bitmap work = Bitmap.createBitmap(workWidth, workHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(work);
        int spareWidth = (int) ((this.cachedWidth * 4.0f) - this.sourceBitmap.getWidth());
        canvas.drawBitmap(this.sourceBitmap, spareWidth / 2, ((int) ((this.cachedHeight * 4.0f) - this.sourceBitmap.getHeight())) / 2, null);
        Rect clipBounds = canvas.getClipBounds();
        Paint paint = new Paint();
        paint.setColor(Color.TRANSPARENT);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(200.0f);
        canvas.drawRect(clipBounds, paint);
        // Offsets the touch by one and a half view widths into the enlarged bitmap; width 400 and
        // touch x 100 give center 700, and the crop starts at 700 - 80 = 620.
        float centerX = this.touchPoint.x + (this.cachedWidth / 2.0f) + this.cachedWidth;
        float halfSize = cropSize / 2;
        // The vertical position also subtracts the offset so the crop matches the raised ring; a
        // rectangle leaving the work bitmap makes createBitmap throw.
        Bitmap crop = Bitmap.createBitmap(work, (int) (centerX - halfSize), (int) ((this.touchPoint.y + (this.cachedHeight / 2.0f) + this.cachedHeight) - halfSize - getVerticalOffset()), cropSize, cropSize);
        int min = Math.min(crop.getWidth(), crop.getHeight());
        Paint circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        Bitmap circle = Bitmap.createBitmap(min, min, Bitmap.Config.ARGB_8888);
        Canvas circleCanvas = new Canvas(circle);
        Shader.TileMode tileMode = Shader.TileMode.CLAMP;
        // CLAMP tiling plus a circle draw leaves pixels outside the inscribed circle transparent.
        circlePaint.setShader(new BitmapShader(crop, tileMode, tileMode));
        circleCanvas.drawCircle(min / 2, min / 2, min / 2, circlePaint);
        return circle;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event action, including up and cancel, moves the point, and returning true keeps
        // the gesture's later events coming here.
        this.touchPoint = new PointF(event.getX(), event.getY());
        invalidate();
        return true;
    }

    public float getSize() {
        if (this.size != -1.0f) {
            return this.size;
        }
        // Same lazy default as the offset, copied once from BlurEffectRenderView.brushSize.
        this.size = BlurEffectRenderView.brushSize;
        return this.size;
    }

    public void setSize(float size) {
        this.size = size;
        invalidate();
    }

    public final void startPulse() {
        // Cancelling the pending end task first means a repeated call restarts the full 1200 ms
        // rather than ending early.
        this.handler.removeCallbacks(this.pulseEndTask);
        this.pulseShown = true;
        this.pulseActive = true;
        invalidate();
        this.handler.postDelayed(this.pulseEndTask, 1200L);
    }
}
