/*
 * A horizontal slider drawn from three drawables: a full-length track, a filled track up to the
 * thumb, and the thumb. progress holds a percentage (0–100) of the track, and thumbX holds the
 * thumb's centre in pixels, offset by half a thumb so the thumb stays inside the view. Touches
 * move thumbX, recompute progress, redraw and report getProgress(), scaled to max, to the listener
 * while dragging and on release. onMeasure derives trackWidth from the width and places thumbX
 * from progress, so touch and drawing positions depend on it having run.
 */
package com.melrabex.backgrounderaser;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.math.BigDecimal;
import java.math.RoundingMode;

import util.DensityUtil;

/**
 * 模糊度--进度条
 */
public class ProgressSeekBar extends View {

    /**
     * onProgressChanged fires on down and move, onProgressReleased on up; both receive
     * getProgress(), a value in 0..max.
     */
    public interface ProgressChangeListener {
        void onProgressChanged(int progress);//响应事件
        void onProgressReleased(int progress);
    }

    /**
     * May be null, in which case changes are only drawn.
     */
    public ProgressChangeListener listener;

    /**
     * Gives the thumb drawable its pressed look while dragging; emptyState restores the normal
     * look on release.
     */
    private static final int[] pressedState = new int[]{
            android.R.attr.state_pressed, android.R.attr.state_window_focused
    };
    private static final int[] emptyState = new int[]{};

    private double progress = 0;//进度--模糊的百分比，（0-100）
    private int trackWidth = 0;//可拖动的滚动条宽度
    private double max = 100;

    private int touchState = 0;//是否被点击选择为1，否则为0
    private Drawable thumbDrawable;//按钮图片设置
    private Drawable startTrackDrawable;//滚动条背景图片
    private Drawable endTrackDrawable;//滚动条已滑过部分的图片
    private Context context;
    /**
     * Starts as 300dp from the constructor and is replaced by the measured width.
     */
    private int width;
    private int measuredHeight;
    private int trackHeight;
    private double thumbX = 0.0;//按钮X的位置
    private int thumbY = 0;//按钮Y的位置
    private int thumbWidth;//按钮的宽
    private int thumbHeight;//按钮的高


    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN://按下
                // Only the Y coordinate is tested, so a press anywhere along the bar at thumb
                // height grabs the thumb.
                touchState = isTouchInside(event);
                if (touchState == 1) {//按钮被选中
                    thumbDrawable.setState(pressedState);

                    // Clamps the centre to the track ends. With width 600 and thumbWidth 40
                    // (trackWidth 560), x = 300 gives thumbX 300 and progress (300 − 20) × 100 /
                    // 560 = 50.
                    if (event.getX() < 0 || event.getX() <= thumbWidth / 2.0f) {//按到按钮最左边
                        thumbX = thumbWidth / 2.0f;
                    } else if (event.getX() >= width - thumbWidth / 2.0f) {//按到按钮最右边
                        thumbX = trackWidth + thumbWidth / 2.0f;
                    } else {
                        thumbX = roundToTwoDecimals(event.getX());//设置为当前选择点
                    }
                    // Converts the centre back to a percentage of the track; relies on trackWidth
                    // having been set by onMeasure.
                    progress = (roundToTwoDecimals(((thumbX - thumbWidth / 2.0f) * 100 / trackWidth)));//将选择位置用百分比表示出来
                    invalidate();
                    if (listener != null) {
                        listener.onProgressChanged(getProgress());
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE://移动
                // A drag that began outside the thumb's band picks up the thumb once it moves into
                // it.
                if (touchState != 1) {
                    touchState = isTouchInside(event);
                }
                if (touchState == 1) {
                    if (event.getX() < 0 || event.getX() <= thumbWidth / 2.0f) {
                        thumbX = thumbWidth / 2.0f;
                    } else if (event.getX() >= width - thumbWidth / 2.0f) {
                        thumbX = trackWidth + thumbWidth / 2.0f;
                    } else {
                        thumbX = roundToTwoDecimals(event.getX());
                    }
                }
                // Recomputed even when the thumb was not grabbed, so the listener then gets the
                // unchanged value.
                progress = (roundToTwoDecimals(((thumbX - thumbWidth / 2.0f) * 100 / trackWidth)));
                invalidate();
                if (listener != null) {
                    listener.onProgressChanged(getProgress());
                }
                break;
            case MotionEvent.ACTION_UP://松开
                thumbDrawable.setState(emptyState);
                // Release reports the final value whether or not the thumb was grabbed.
                progress = (roundToTwoDecimals(((thumbX - thumbWidth / 2.0f) * 100 / trackWidth)));
                invalidate();
                if (listener != null) {
                    listener.onProgressReleased(getProgress());
                }
                break;
        }
        // Consuming every event keeps the move and up events coming to this view.
        return true;
    }

    /* 设置当前进度并更新按钮位置 */
    public void setProgress(double value) {
        // The cast truncates value only here, not in thumbX: with max 200 and value 50, progress
        // becomes 25.0, and with trackWidth 560 and thumbWidth 40, thumbX is 140 + 20 = 160.
        this.progress = (int) value * 100.0 / max;
        // Puts the thumb centre at value/max of the track, shifted right by half a thumb.
        thumbX = roundToTwoDecimals((value / max) * trackWidth)+thumbWidth / 2.0f;
        invalidate();
    }

    public int getProgress() {
        // Scales the percentage to max and adds 0.99 before truncating, so any fraction of about
        // 0.01 or more rounds up: progress 50.36 with max 100 gives 51, while exactly 50 stays 50.
        return (int) ((progress * 0.01f) * (max) + 0.99);
    }


    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        Paint paint = new Paint();//定义一个画笔
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.parseColor("#4e8795"));
        paint.setAntiAlias(true);
        paint.setAlpha(255);
        paint.setTextSize(40);//设置文字大小
        // Centres the track vertically in the view.
        int trackTop = (int) (measuredHeight / 2.0f - trackHeight / 2.0f);//滚动条的，Y轴应该在的位置

        //绘制进度条
        startTrackDrawable.setBounds((int) (thumbWidth / 2.0f), trackTop, (int) (width - thumbWidth / 2.0f), trackTop + trackHeight);
        startTrackDrawable.draw(canvas);
        // Both tracks start half a thumb in from the left; the background ends half a thumb from
        // the right, and the filled part ends at thumbX, under the thumb centre.
        endTrackDrawable.setBounds((int) (thumbWidth / 2.0f), trackTop, (int) thumbX, trackTop + trackHeight);
        endTrackDrawable.draw(canvas);
        //绘制按钮
        thumbDrawable.setBounds((int) (thumbX - thumbWidth / 2.0f), thumbY, (int) (thumbX + thumbWidth / 2.0f), thumbY + thumbHeight);
        thumbDrawable.draw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height comes from the superclass measurement, while the width is the spec size in
        // any mode, so wrap_content takes all the space offered.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        measuredHeight = getMeasuredHeight();
        width = widthSize;
        // The thumb centre travels from thumbWidth/2 to width − thumbWidth/2, a span of
        // trackWidth.
        trackWidth = widthSize - thumbWidth;
        // Places the thumb from the stored percentage, so a size change keeps the same progress:
        // 25% of 560 plus 20 gives 160.
        thumbX = roundToTwoDecimals((progress / 100.0) * trackWidth) + thumbWidth / 2.0f;
        thumbY = (int) (measuredHeight / 2.0f - thumbHeight / 2.0f);
        setMeasuredDimension(widthSize, measuredHeight);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    /**
     * Accepts y from the thumb's top edge down to thumbY + measuredHeight, ignoring x.
     */
    private int isTouchInside(MotionEvent event) {//判断触摸点的Y坐标是否在按钮起始的范围内
        int minY = thumbY;
        int maxY = thumbY + measuredHeight;
        if (event.getY() >= minY && event.getY() <= maxY) {
            return 1;
        }
        return 0;
    }

    public ProgressSeekBar(Context context) {
        this(context, null);
    }

    public ProgressSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Reads styleable entries by position: index 2 is the starting progress (default 0),
        // stored directly as a percentage without scaling by max; index 1 is max (default 100).
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BlurSeekbartyle);
        progress = typedArray.getInteger(2, 0);
        max = typedArray.getInteger(1, 100);
        typedArray.recycle();

        Resources resources = getResources();
        startTrackDrawable = resources.getDrawable(R.drawable.res_hs_xjjpgfw_sty_xwhtqq_gl);
        endTrackDrawable = resources.getDrawable(R.drawable.res_hs_xjjpgfw_mfx_xwhtqq_gl);
        thumbDrawable = resources.getDrawable(R.drawable.res_hs_xjjpgfw_ymzrg);

        width = DensityUtil.dp2px(this.context,300f);
        trackHeight = DensityUtil.dp2px(this.context,2f);
        // The thumb's size is its drawable's intrinsic size; the track height is a fixed 2dp.
        thumbWidth = thumbDrawable.getIntrinsicWidth();
        thumbHeight = thumbDrawable.getIntrinsicHeight();

    }

    /**
     * BigDecimal keeps the exact binary value of the double, then HALF_UP rounds to two places,
     * e.g. 0.125 becomes 0.13.
     */
    private static double roundToTwoDecimals(double value) {
        BigDecimal bigDecimal = new BigDecimal(value);
        BigDecimal roundedValue = bigDecimal.setScale(2, RoundingMode.HALF_UP);
        return roundedValue.doubleValue();
    }
}
