/*
 * Previews the brush. While touching, it draws a small filled dot at the last touch point and a
 * stroked ring of radius getSize(), raised by getDistance(). When only showing, it draws the same
 * pair at the horizontal centre, four fifths down, until hideRunnable clears visible. Size and
 * distance fall back to BlurEffectRenderView's static values until they are set. getBitmap cuts a
 * circle around the ring from an enlarged copy of the preview bitmap.
 */
package com.melrabex.backgrounderaser.view;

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

public class SmearFlagView extends View {

    /**
     * A value of -1 marks size and distance as unset, and each getter then copies the static
     * value.
     */
    public float distance = -1;
    public float size = -1;
    public Context context;
    public boolean touching = false;
    public boolean showing = false;
    public boolean visible = false;
    public PointF touchPoint;
    public float viewWidth, viewHeight;
    public Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Once visible is cleared, the next onDraw also resets showing, so the preview stays hidden
     * until both flags are set again.
     */
    public Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            visible = false;
            invalidate();
        }
    };
    public Bitmap previewBmp;

    /**
     * Needs a layout first, because before onLayout the cached size is 0 and createBitmap rejects
     * it. The preview is centred on a canvas four times the view size: a 300 by 400 view with a
     * 1000 by 1000 preview gives a 1200 by 1600 canvas with the preview at 100, 300.
     */
    public Bitmap getPreviewBmp() {
        Bitmap bitmap = Bitmap.createBitmap((int) viewWidth * 4, (int) viewHeight * 4, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        int dx = (int) (viewWidth * 4 - previewBmp.getWidth());
        int dy = (int) (viewHeight * 4 - previewBmp.getHeight());
        canvas.drawBitmap(previewBmp, dx / 2, dy / 2, null);
        setBitmapBorder(canvas);
        return bitmap;
    }

    private void setBitmapBorder(Canvas canvas) {
        Rect clipBounds = canvas.getClipBounds();
        Paint borderPaint = new Paint();
        borderPaint.setColor(Color.TRANSPARENT);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(200);
        canvas.drawRect(clipBounds, borderPaint);
    }

    public void setPreviewCanvas(Canvas canvas){

    }

    public void setPreviewBmp(Bitmap displayBitmap) {
        // A null argument is ignored, so the previous preview stays.
        if (displayBitmap != null) {
            this.previewBmp = displayBitmap;
        }
    }

    public Bitmap getBitmap() {
        if (previewBmp == null) {
            return null;
        }
        // The crop is the ring's diameter at four times scale: a size of 30 gives 240.
        int cropSize = (int) (getSize() * 4 * 2);
        Bitmap enlarged = getPreviewBmp();
        // The left edge is the touch x plus one and a half view widths, minus half the crop. With
        // width 300, touch x 100 and crop 240, that is 430. The top is worked out the same way and
        // raised by the distance. createBitmap throws if the square falls outside the enlarged
        // bitmap.
        Bitmap crop = Bitmap.createBitmap(enlarged, (int) (touchPoint.x + viewWidth / 2 + viewWidth - cropSize / 2), (int) (touchPoint.y + viewHeight / 2 + viewHeight - cropSize / 2 - getDistance()), cropSize, cropSize);
        int width = crop.getWidth();
        int height = crop.getHeight();
        int diameter = Math.min(width, height);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        Bitmap target = Bitmap.createBitmap(diameter, diameter, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(target);
        // The clamped shader paints the crop through its inscribed circle, so the corners stay
        // transparent.
        paint.setShader(new BitmapShader(crop, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawCircle(diameter / 2, diameter / 2, diameter / 2, paint);
        return target;
    }

    public SmearFlagView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmearFlagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        viewWidth = getWidth();
        viewHeight = getHeight();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (touching) {
            if (touchPoint != null) {
                Paint paint = new Paint();
                paint.setAntiAlias(true);
                paint.setColor(context.getResources().getColor(R.color.white_efefef));
                canvas.drawCircle(touchPoint.x, touchPoint.y, 25, paint);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(6);
                canvas.drawCircle(touchPoint.x, touchPoint.y - getDistance(), getSize(), paint);
            }
        } else if (showing) {
            if (visible) {
                Paint paint = new Paint();
                paint.setAntiAlias(true);
                paint.setColor(context.getResources().getColor(R.color.white_efefef));
                canvas.drawCircle(getWidth() / 2f, getHeight() / 5f * 4f, 25, paint);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(6);
                canvas.drawCircle(getWidth() / 2f, getHeight() / 5f * 4f - getDistance(), getSize(), paint);
            } else {
                showing = false;
            }
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Only records the point and redraws, and returns true so later events of the gesture keep
        // arriving.
        touchPoint = new PointF(event.getX(), event.getY());
        invalidate();
        return true;
    }

    public float getDistance() {
        if (distance == -1) {
            distance = BlurEffectRenderView.smearDistance;
            return distance;
        }
        return distance;
    }

    public float getSize() {
        if (size == -1) {
            size = BlurEffectRenderView.brushSize;
            return size;
        }
        return size;
    }

    public void setSize(float smearSize) {
        this.size = smearSize;
        invalidate();
    }

    public void setDistance(float smearDistance) {
        this.distance = smearDistance;
        invalidate();
    }
}
