/*
 * A horizontal seek bar drawn from three drawables: a track, a progress segment from the track's
 * left end to the thumb, and the thumb centred on thumbX. Progress is held as a percentage from 0
 * to 100. It is converted to and from the 0..max range in the constructor, setProgress,
 * getProgress and the listener calls. onMeasure places thumbX from the stored percentage, and
 * onTouchEvent does the reverse: it moves thumbX under the finger and recomputes the percentage
 * before each redraw and callback.
 */
package com.melrabex.backgrounderaser.view;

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

import util.DensityUtil;

import com.melrabex.backgrounderaser.R;

import java.math.BigDecimal;

public class BlurSeekBar2 extends View {
    public static final int[] EMPTY_ARRAY = new int[0];
    public static final int[] PRESSED_WINDOW_FOCUSED_STATE;

    static {
        PRESSED_WINDOW_FOCUSED_STATE = new int[]{android.R.attr.state_pressed, android.R.attr.state_window_focused};
    }

    /**
     * A percentage of the range, not a value in max units: with max 10, a value of 4 is held as
     * 40.
     */
    public double progress = 0;
    public double max = 100;
    public Drawable trackDrawable;
    public Drawable progressDrawable;
    public Drawable thumbDrawable;
    /** 滑块宽度 */
    public int thumbWidth;
    /** 滑块高度 */
    public int thumbHeight;
    /** 进度条高度 */
    public int trackHeight;
    /** 滑块X坐标 */
    public double thumbX = 0;
    /** 滑块Y坐标 */
    public int thumbTop = 0;
    /** 进度条宽高 */
    public int viewWidth, viewHeight;
    /** 进度条长度 */
    public int trackLength = 0;
    /** 当前滑块状态 */
    public int touchState = 0;
    public OnSeekBarChangeListener listener;

    public BlurSeekBar2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The BigDecimal holds the exact binary value of the double and is rounded half-up to two
     * places, so 0.126 becomes 0.13 and 0.124 becomes 0.12.
     */
    public static double roundToTwoDecimals(double number) {
        BigDecimal bd = new BigDecimal(number);
        return bd.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue(); // 使用四舍五入模式
    }

    /**
     * Only the vertical position is checked. Any y from thumbTop to thumbTop plus the view height
     * returns 1, whatever the x, and anything else returns 0.
     */
    public final int hitTest(MotionEvent ev) {
        int top = thumbTop;
        int bottom = thumbTop + viewHeight;
        if (ev.getY() < top || ev.getY() > bottom) {
            return 0;
        } else {
            return 1;
        }
    }

    public Context context;
    public BlurSeekBar2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.BlurSeekBar2);
        // 初始化进度和最大值
        progress = attributes.getInteger(2, 0);
        max = attributes.getInteger(1, 100);
        // The attribute is in max units; progress holds its percentage.
        progress = progress * 100 / max;
        attributes.recycle();
        Resources resources = getResources();
        trackDrawable = resources.getDrawable(R.drawable.track);
        progressDrawable = resources.getDrawable(R.drawable.progress);
        thumbDrawable = resources.getDrawable(R.drawable.thumb);
        viewWidth = DensityUtil.dp2px(this.context, 300.0F);
        trackHeight = DensityUtil.dp2px(this.context, 2.0F);
        thumbWidth = thumbDrawable.getIntrinsicWidth();
        thumbHeight = thumbDrawable.getIntrinsicHeight();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // 获取测量模式
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        int heightSize = getMeasuredHeight();

        // 设置视图的宽度和高度
        viewWidth = widthSize;
        viewHeight = heightSize;
        // The thumb centre can only travel from thumbWidth/2 to viewWidth - thumbWidth/2, so the
        // usable length is the width minus one thumb. A width of 300 with a 40-px thumb gives 260,
        // and 50% puts thumbX at 130 + 20 = 150.
        trackLength = viewWidth - thumbWidth;
        // 设置滑块X坐标位置
        thumbX = roundToTwoDecimals(progress / 100.0 * trackLength) + thumbWidth / 2f;
        // 设置滑块Y坐标位置
        thumbTop = (int) (viewHeight / 2f - thumbHeight / 2f);

        // 设置最终的测量尺寸
        setMeasuredDimension(widthSize, heightSize);
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @SuppressLint("DrawAllocation")
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint paint = new Paint();
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.parseColor("#4e8795"));
        paint.setAntiAlias(true);
        paint.setAlpha(255);
        paint.setTextSize(40f);

        int trackTop = (int) (viewHeight / 2f - trackHeight / 2f);
        int trackBottom = trackTop + trackHeight;

        // Drawing order matters: the track goes first, the progress over it, and the thumb last on
        // top. The track spans the two extreme thumb centres, so its ends sit under the thumb at
        // 0% and 100%.
        trackDrawable.setBounds((int) (thumbWidth / 2f), trackTop, (int) (viewWidth - thumbWidth / 2f), trackBottom);
        trackDrawable.draw(canvas);

        progressDrawable.setBounds((int) (thumbWidth / 2f), trackTop, (int) (thumbX), trackBottom);
        progressDrawable.draw(canvas);

        thumbDrawable.setBounds((int) (thumbX - (thumbWidth) / 2f), thumbTop, (int) (thumbX + (thumbWidth) / 2f), thumbTop + thumbHeight);
        thumbDrawable.draw(canvas);
    }

    // 公共接口用于设置监听器
    public void setOnSeekBarChangeListener(OnSeekBarChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks for touch tracking and progress changes of the seek bar.
     */
    public interface OnSeekBarChangeListener {
        /**
         * Called when a touch on the thumb starts.
         */
        void onStartTrackingTouch();

        /**
         * Called when the touch is released, with the final progress.
         */
        void onStopTrackingTouch(int progress);

        /**
         * Called when the progress changes during a touch.
         */
        void onProgressChanged(int progress);
    }

    /**
     * Always returns true, so the view keeps receiving the rest of the gesture.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                touchState = hitTest(event);
                if (touchState == 1) {
                    thumbDrawable.setState(PRESSED_WINDOW_FOCUSED_STATE);

                    if (listener != null) {
                        listener.onStartTrackingTouch();
                    }

                    // The finger x is clamped to the thumb centre's range: at or left of
                    // thumbWidth/2 pins to the start, at or past the right limit pins to the end,
                    // and otherwise thumbX follows the finger.
                    if (event.getX() < 0 || event.getX() <= thumbWidth / 2f) {
                        thumbX = thumbWidth / 2f;
                    } else if (event.getX() >= viewWidth - thumbWidth / 2f) {
                        thumbX = trackLength + thumbWidth / 2f;
                    } else {
                        thumbX = roundToTwoDecimals(event.getX());
                    }
                    // This is the inverse of the onMeasure mapping: with trackLength 260 and a
                    // 40-px thumb, thumbX 150 gives (150 - 20) * 100 / 260 = 50.
                    progress = roundToTwoDecimals((thumbX - thumbWidth / 2f) * 100 / trackLength);
                    invalidate();

                    if (listener != null) {
                        // The percentage goes back to max units with +0.99 before truncation, so
                        // any fraction above 0.01 rounds up. 33.33% of max 10 gives 3.333 + 0.99,
                        // which is 4, while 0% stays 0.
                        listener.onProgressChanged((int) (progress * 0.01f * max + 0.99));
                    }

                }
                break;
            case MotionEvent.ACTION_MOVE:
                // A drag that began outside the band is re-tested on each move, so the thumb
                // starts following once the drag enters it.
                if (touchState != 1) {
                    touchState = hitTest(event);
                }
                if (touchState == 1) {
                    if (event.getX() < 0 || event.getX() <= thumbWidth / 2f) {
                        thumbX = thumbWidth / 2f;
                    } else if (event.getX() >= viewWidth - thumbWidth / 2f) {
                        thumbX = trackLength + thumbWidth / 2f;
                    } else {
                        thumbX = roundToTwoDecimals(event.getX());
                    }

                }
                // This runs on every move even when touchState is 0; thumbX is then unchanged and
                // the same progress is reported again.
                progress = roundToTwoDecimals((thumbX - thumbWidth / 2f) * 100 / trackLength);
                invalidate();
                if (listener != null) {
                    listener.onProgressChanged((int) (progress * 0.01f * max + 0.99));
                }

                break;
            // Cancel is handled like release, and touchState stays as it is until the next
            // ACTION_DOWN re-tests it.
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                thumbDrawable.setState(EMPTY_ARRAY);
                progress = roundToTwoDecimals((thumbX - thumbWidth / 2f) * 100 / trackLength);
                invalidate();

                if (listener != null) {
                    listener.onStopTrackingTouch((int) (progress * 0.01f * max + 0.99));
                }
                break;
            default:
                break;
        }
        return true;
    }

    public int getProgress() {
        return (int) (progress * 0.01f * max + 0.99);
    }

    /**
     * The argument is in max units. With max 100, trackLength 260 and a 40-px thumb,
     * setProgress(25) stores 25 and puts thumbX at 65 + 20 = 85. Before the first measure,
     * trackLength is 0, so thumbX stays at the start until onMeasure recomputes it.
     */
    public void setProgress(double progress) {
        this.progress = progress * 100 / max;
        thumbX = roundToTwoDecimals(progress / max * trackLength) + thumbWidth / 2f;
        invalidate();
    }
}
