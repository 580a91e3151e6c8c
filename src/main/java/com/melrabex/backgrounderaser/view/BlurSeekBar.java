/*
 * A horizontal slider for a value from −100 to 100, with zero at the centre of the track.
 * Measuring derives the track length and the thumb's pixel centre, position, from progress.
 * Touches move position and convert it back to progress, which is passed to the listener. Drawing
 * shows the track, a fill from the centre to the thumb, and the thumb. The track ends are inset by
 * half the thumb width so the thumb stays inside the view.
 */
package com.melrabex.backgrounderaser.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import util.DensityUtil;

import com.melrabex.backgrounderaser.R;

import java.math.BigDecimal;

public class BlurSeekBar extends View {
    // Thumb drawable state when released
    public static final int[] STATE_NORMAL = new int[0];
    // Thumb drawable state while pressed
    public static final int[] STATE_PRESSED =
            new int[]{android.R.attr.state_pressed, android.R.attr.state_window_focused};
    public int viewHeight;
    public OnSeekListener listener;
    /**
     * Thumb centre in pixels along the view, kept between thumbWidth/2 and thumbWidth/2 +
     * trackLength by touch handling.
     */
    public double position = 0.0D;
    // The value last set or touched, -100..100; each measure places the thumb from it.
    public double progress = 0.0D;
    public int thumbTop = 0;
    /**
     * Usable travel of the thumb centre: view width minus one thumb width.
     */
    public int trackLength = 0;
    /**
     * 1 when the last press landed in the touch band; moves then drag the thumb.
     */
    public int touching = 0;
    public Context context;
    public Drawable bgDrawable;
    public Drawable progressDrawable;
    public Drawable thumbDrawable;
    public int viewWidth;
    public int barHeight;
    public int thumbWidth;
    public int thumbHeight;


    public BlurSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);


    }

    public BlurSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);


        this.context = context;

        Resources resources = this.getResources();
        this.bgDrawable = resources.getDrawable(R.drawable.seekbar_bg);
        this.progressDrawable = resources.getDrawable(R.drawable.seekbar_progress_bg);
        this.thumbDrawable = resources.getDrawable(R.drawable.seek_thumb);


        // Starting width only; onMeasure replaces it with the measured one.
        this.viewWidth = DensityUtil.dp2px(this.context, 300.0f);
        this.barHeight = DensityUtil.dp2px(this.context, 2.0f);
        this.thumbWidth = this.thumbDrawable.getIntrinsicWidth();
        this.thumbHeight = this.thumbDrawable.getIntrinsicHeight();
    }

    @Override
    @SuppressLint("DrawAllocation")
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint paint = new Paint();
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.parseColor("#4e8795"));//文本颜色，默认颜色
        paint.setAntiAlias(true);//是否抗锯齿，防止文本在画布上显示为锯齿状
        paint.setAlpha(255);//绘制透明度
        paint.setTextSize(40f);//文本大小

        //draw seekbar   bottom
        float top = this.barHeight / 2.0f;
        // The track is barHeight tall and centred vertically.
        top = this.viewHeight / 2.0f - top;
        int topPoint = (int) top;
        int bottom = this.barHeight + topPoint;
        this.bgDrawable.setBounds(this.thumbWidth / 2, topPoint, this.viewWidth - this.thumbWidth / 2, bottom);
        this.bgDrawable.draw(canvas);

        // Progress runs from the centre of the track to the thumb
        if (this.position > this.viewWidth / 2) {
            this.progressDrawable.setBounds(this.viewWidth / 2, topPoint, (int) this.position, bottom);
        } else {
            if (this.position < this.viewWidth / 2) {
                this.progressDrawable.setBounds((int) this.position, topPoint, this.viewWidth / 2, bottom);
            } else {
                this.progressDrawable.setBounds((int) this.position, topPoint, this.viewWidth / 2, bottom);
            }
        }

        this.progressDrawable.draw(canvas);

        // The thumb is centred on position, with its top at thumbTop from onMeasure.
        this.thumbDrawable.setBounds((int) this.position - this.thumbWidth / 2, this.thumbTop, this.thumbWidth / 2 + (int) this.position, this.thumbHeight + this.thumbTop);
        this.thumbDrawable.draw(canvas);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = this.getMeasuredHeight();
        this.viewWidth = width;
        this.viewHeight = height;
        this.trackLength = width - this.thumbWidth;
        // Converts progress to pixels: width 600 and thumb 40 give trackLength 560, and progress 0
        // puts the thumb centre at 280 + 20 = 300, the middle.
        this.position = roundToTwoDecimals((this.progress + 100) / 200 * this.trackLength) + this.thumbWidth / 2.0f;
        this.thumbTop = (int) (height / 2.0f - this.thumbHeight / 2.0f);
        this.setMeasuredDimension(width, height);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final boolean onTouchEvent(MotionEvent e) {
        double value = 0.0;
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Presses count from the thumb's top edge down to viewHeight below it.
                int touchBottom = this.viewHeight + this.thumbTop;
                boolean isInY = e.getY() >= this.thumbTop && e.getY() <= touchBottom;
                this.touching = isInY ? 1 : 0;
                if (isInY) {
                    this.thumbDrawable.setState(STATE_PRESSED);
                    // Clamped to the ends of the track before conversion.
                    if (e.getX() < 0.0F || e.getX() <= (double) (this.thumbWidth / 2)) {
                        this.position = this.thumbWidth / 2;
                    } else if (e.getX() >= (double) (this.viewWidth - this.thumbWidth / 2)) {
                        this.position = this.thumbWidth / 2 + this.trackLength;
                    } else {
                        this.position = roundToTwoDecimals(e.getX());
                    }

                    // Maps the thumb centre to 0..200 and shifts it by 100: with track 560 and
                    // thumb 40, x = 160 gives 50, so value −50. When the integer part is exactly
                    // 100, value stays 0, so 100.0 up to just under 101 reads as 0, while 99.5
                    // gives −0.5.
                    double percent = (this.position - this.thumbWidth / 2) * 200.0 / this.trackLength;
                    percent = roundToTwoDecimals(percent);
                    if ((int) percent != 100) {
                        if ((int) percent > 100 || (int) percent < 100) {
                            value = percent - 100D;
                        } else {
                            value = percent;
                        }
                    }

                    this.progress = value;
                    if (this.listener != null) {
                        this.listener.onProgressChanged(value);
                    }
                    invalidate();

                }
                break;
            case MotionEvent.ACTION_MOVE:
                // position only follows the finger after a press inside the band, but progress is
                // still recomputed and reported on every move.
                if (this.touching == 1) {
                    if (e.getX() >= 0.0f && e.getX() > (double) (this.thumbWidth / 2)) {
                        if (e.getX() >= (double) (this.viewWidth - this.thumbWidth / 2)) {
                            this.position = this.thumbWidth / 2 + this.trackLength;
                        } else {
                            this.position = roundToTwoDecimals(e.getX());
                        }
                    } else {
                        this.position = this.thumbWidth / 2;
                    }
                }

                double percent = (this.position - this.thumbWidth / 2) * 200.0 / this.trackLength; //百分比
                percent = roundToTwoDecimals(percent);
                if ((int) percent != 100) {
                    if ((int) percent > 100 || (int) percent < 100) {
                        value = percent - 100D;
                    } else {
                        value = percent;
                    }
                }


                this.progress = value;
                if (this.listener != null) {
                    this.listener.onProgressChanged(value);
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                // The empty state set returns the thumb drawable to its released look.
                this.thumbDrawable.setState(STATE_NORMAL);
                break;
        }

        return true;
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }
    
    /**
     * Inverse of the touch mapping: progress 50 with track 560 and thumb 40 gives 150 / 200 * 560
     * + 20 = 440. Input is not clamped. Before the first measure trackLength is 0, so the thumb
     * sits at the left end until onMeasure places it from progress.
     */
    public void setProgress(double progress){
        this.progress = progress;
        if (progress>=0){
           this.position=roundToTwoDecimals((progress+100)/200*this.trackLength)+this.thumbWidth/2.0f;
       }else if (progress<0){
           this.position=roundToTwoDecimals((progress+100)/200*this.trackLength)+this.thumbWidth/2.0f;
        }
        invalidate();
    }


    public void setOnSeekBarChangeListener(
            OnSeekListener listener) {
        this.listener = listener;

    }

    /**
     * Rounds half up to two decimals, working from the exact binary value of the double; 12.345678
     * becomes 12.35.
     */
    public static double roundToTwoDecimals(double value) {
        BigDecimal bd = new BigDecimal(value);
        bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
        return bd.doubleValue();
    }


    /**
     * Receives the new value from −100 to 100 on each press inside the band and on each move;
     * setProgress does not call it.
     */
    public interface OnSeekListener {
        void onProgressChanged(double progress);
    }
}
