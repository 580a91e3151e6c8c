/*
 * Draws a full ring in color, then an arc in progressColor that starts at startAngle and sweeps
 * progressValue/max of a full turn. Style 0 strokes both as outlines. Style 1 fills them, and the
 * arc is closed through the centre into a pie slice. setProgress and setMax are synchronized, and
 * only setProgress triggers a redraw.
 */
package com.melrabex.backgrounderaser.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.melrabex.backgrounderaser.R;

public class SimpleRoundProgress extends View {
    public Paint paint = new Paint();
    // 圆环颜色
    public int color;
    // 圆环宽度
    public float strokeWidth;
    // 圆环进度的颜色
    public int progressColor;
    // 圆环进度的笔触宽度
    public float progressStrokeWidth;
    // 总进度
    public int max;
    // 当前进度
    public int progressValue;
    // 圆环的样式，0为空心，1为实心
    public int style;
    /** The start angle. */
    public int startAngle;

    public SimpleRoundProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleRoundProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray tArray = context.obtainStyledAttributes(attrs, R.styleable.SimpleRoundProgress);
        color = tArray.getColor(3, Color.RED);
        strokeWidth = tArray.getDimension(4, 5.0F);
        progressColor = tArray.getColor(1, Color.GREEN);
        progressStrokeWidth = tArray.getDimension(2, strokeWidth);
        max = tArray.getInteger(0, 100);
        style = tArray.getInt(6, 0);
        // Canvas angles run clockwise from 3 o'clock, so the default of 90 starts the arc at the
        // bottom.
        startAngle = tArray.getInt(5, 90);
        tArray.recycle();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 圆心员
        int center = getWidth() / 2;
        // 圆环的半径
        int radius = (int) (center - strokeWidth / 2);

        // The width alone gives both centre coordinates, and the radius is pulled in by half the
        // stroke so the outline stays inside. A width of 200 with stroke 10 gives centre 100 and
        // radius 95.
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(color);
        paint.setAntiAlias(true);
        // For any other style, the paint keeps its last style and no arc is drawn.
        switch (style) {
            // 空心
            case 0:
                paint.setStyle(Paint.Style.STROKE);
                break;
            // 实心
            case 1:
                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                break;
            default:
                break;
        }
        // 画出圆环
        canvas.drawCircle(center, center, radius, paint);
        // 圆环进度
        paint.setStrokeWidth(progressStrokeWidth);
        paint.setColor(progressColor);
        // 用于定义圆环进度的形状和大小
        RectF oval = new RectF(center - radius, center - radius, center + radius, center + radius);
        // progressValue/max时进度刻度，360*刻度值即为所转换的角度值，
        // 如progressValue/max=1/2，360*刻度值即为所转换的角度值=180度，即半圆的度数
        // A max of 0 (an empty total) draws no arc.
        int sweepAngle = max == 0 ? 0 : progressValue * 360 / max;
        // The sweep above multiplies before dividing, so integer division loses little. 25 of 100
        // gives 90 degrees, and 1 of 7 gives 51 after truncation.
        switch (style) {
            // 空心
            case 0:
                canvas.drawArc(oval, startAngle, sweepAngle, false, paint);
                break;
            // 实心
            case 1:
                canvas.drawArc(oval, startAngle, sweepAngle, true, paint);
                break;
            default:
                break;
        }
    }

    /** 获取进度 */
    public synchronized int getProgress() {
        return progressValue;
    }

    /** 置圆环总的进度 */
    public synchronized void setMax(int max) {
        // Zero is accepted, and a new max takes effect only at the next redraw.
        if (max < 0) {
            throw new IllegalArgumentException("max not less than 0");
        }
        this.max = max;
    }

    /** 置当前进度的进度，主线程和子线程都可以调用 */
    public synchronized void setProgress(int progress) {
        if (progress < 0) {
            throw new IllegalArgumentException("progress not less than 0");
        }
        // Values above max are clamped rather than rejected: with max 100, a call with 150 stores
        // 100.
        if (progress > max) {
            progress = max;
        }
        this.progressValue = progress;
        postInvalidate();
    }
}
