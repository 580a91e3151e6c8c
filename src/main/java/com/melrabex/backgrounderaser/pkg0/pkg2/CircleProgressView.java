package com.melrabex.backgrounderaser.pkg0.pkg2;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.melrabex.backgrounderaser.R;

/**
 * Ring progress view. Draws a full circle, then an arc for progress/max starting at startAngle.
 */
public class CircleProgressView extends View {
    private int color;
    private int max;
    private Paint paint = new Paint();
    private int progress;
    private int progressColor;
    private float progressStrokeWidth;
    private int startAngle;
    private int style;
    private float strokeWidth;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public CircleProgressView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        // Attributes are read by index into the styleable array, so the indices must follow its
        // declaration order.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.Class_hs_XnruqjWtzsiUwtlwjxx);
        // The default colours are the ARGB ints 0xFFFF0000 for the ring and 0xFF00FF00 for
        // progress.
        this.color = obtainStyledAttributes.getColor(3, -65536);
        this.strokeWidth = obtainStyledAttributes.getDimension(4, 5.0f);
        this.progressColor = obtainStyledAttributes.getColor(1, -16711936);
        // Progress stroke width falls back to the ring's stroke width.
        this.progressStrokeWidth = obtainStyledAttributes.getDimension(2, this.strokeWidth);
        this.max = obtainStyledAttributes.getInteger(0, 100);
        this.style = obtainStyledAttributes.getInt(6, 0);
        this.startAngle = obtainStyledAttributes.getInt(5, 90);
        obtainStyledAttributes.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth() / 2;
        // Holds the radius here: half the width minus half the stroke, so the stroke stays inside.
        // Width 100 with stroke 5 gives 47. Only the width is used, so the view is assumed square.
        int strokeWidth = (int) (width - (this.strokeWidth / 2.0f));
        this.paint.setStrokeWidth(this.strokeWidth);
        this.paint.setColor(this.color);
        this.paint.setAntiAlias(true);
        switch (this.style) {
            case 0:
                this.paint.setStyle(Paint.Style.STROKE);
                break;
            case 1:
                this.paint.setStyle(Paint.Style.FILL_AND_STROKE);
                break;
        }
        canvas.drawCircle(width, width, strokeWidth, this.paint);
        this.paint.setStrokeWidth(this.progressStrokeWidth);
        this.paint.setColor(this.progressColor);
        RectF rectF = new RectF(width - strokeWidth, width - strokeWidth, width + strokeWidth, width + strokeWidth);
        // The variable is reused for the sweep in whole degrees, e.g. progress 25 of 100 gives 90.
        strokeWidth = (360 * this.progress) / this.max;
        switch (this.style) {
            case 0:
                canvas.drawArc(rectF, this.startAngle, strokeWidth, false, this.paint);
                return;
            case 1:
                canvas.drawArc(rectF, this.startAngle, strokeWidth, true, this.paint);
                return;
            default:
                return;
        }
    }

    public synchronized int getProgress() {
        return this.progress;
    }

    /**
     * Negative values throw, and values above max are clamped to max.
     */
    public synchronized void setProgress(int i) {
        if (i < 0) {
            throw new IllegalArgumentException("progress not less than 0");
        }
        this.progress = i > this.max ? this.max : i;
        postInvalidate();
    }
}
