/*
 * Draws a circular progress indicator: a full circle in one colour and, over it on the same
 * radius, an arc whose sweep is progress out of max, starting at startAngle. The constructor reads
 * colours, stroke widths, max, style and start angle once from XML attributes, and after that only
 * progress changes. setProgress clamps the value to max and schedules a redraw, and onDraw
 * recomputes the geometry from the current width on every pass.
 */
package com.melrabex.backgrounderaser.pkg0.pkg2;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.melrabex.backgrounderaser.R;

public class CircleProgressView extends View {
    private int color;
    private int max;
    private Paint paint = new Paint();
    private int progress;
    private int progressColor;
    private float progressStrokeWidth;
    /**
     * Degrees where the arc begins; Canvas counts clockwise from the 3 o'clock position, so the
     * default 90 starts at the bottom.
     */
    private int startAngle;
    /**
     * 0 draws an outline ring and an open arc, and 1 a filled disc and a pie wedge; any other
     * value leaves the paint's style as it was and draws no arc.
     */
    private int style;
    private float strokeWidth;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public CircleProgressView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // Values are read by index into the styleable array, so each index must match the
        // attribute order in that declaration.
        TypedArray attributes = context.obtainStyledAttributes(attributeSet, R.styleable.Class_hs_XnruqjWtzsiUwtlwjxx);
        // The default colours are red for the ring and green for progress.
        this.color = attributes.getColor(3, Color.RED);
        this.strokeWidth = attributes.getDimension(4, 5.0f);
        this.progressColor = attributes.getColor(1, Color.GREEN);
        // The progress stroke falls back to the ring's stroke width when unset.
        this.progressStrokeWidth = attributes.getDimension(2, this.strokeWidth);
        this.max = attributes.getInteger(0, 100);
        this.style = attributes.getInt(6, 0);
        this.startAngle = attributes.getInt(5, 90);
        attributes.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int center = getWidth() / 2;
        // The radius is half the width minus half the stroke, so the stroke stays inside.
        // Width 100 with stroke 5 gives 47. Only the width is used, so the view is assumed square.
        int radius = (int) (center - (this.strokeWidth / 2.0f));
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
        canvas.drawCircle(center, center, radius, this.paint);
        // The same paint is reused, so stroke and colour are switched here; the style chosen above
        // still applies to the arc.
        this.paint.setStrokeWidth(this.progressStrokeWidth);
        this.paint.setColor(this.progressColor);
        // Bounds of the circle just drawn, so the arc follows the ring exactly.
        RectF rectF = new RectF(center - radius, center - radius, center + radius, center + radius);
        // The sweep in whole degrees, e.g. progress 25 of 100 gives 90.
        int sweepAngle = (360 * this.progress) / this.max;
        switch (this.style) {
            case 0:
                canvas.drawArc(rectF, this.startAngle, sweepAngle, false, this.paint);
                return;
            case 1:
                // useCenter true joins the arc ends to the centre, giving a filled wedge; the
                // false above draws only the curved segment.
                canvas.drawArc(rectF, this.startAngle, sweepAngle, true, this.paint);
                return;
            default:
                return;
        }
    }

    public synchronized int getProgress() {
        return this.progress;
    }

    public synchronized void setProgress(int progress) {
        if (progress < 0) {
            throw new IllegalArgumentException("progress not less than 0");
        }
        // Values above max are clamped: with max 100, 150 is stored as 100.
        this.progress = progress > this.max ? this.max : progress;
        // postInvalidate schedules onDraw and may be called from a thread other than the UI
        // thread.
        postInvalidate();
    }
}
