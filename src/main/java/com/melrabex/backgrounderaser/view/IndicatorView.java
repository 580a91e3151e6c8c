/*
 * Draws a row of indicatorCount round dots: the one at currentIndicator uses the theme colour and
 * the rest use inactiveColor. The alignment value centres the row or aligns it left or right.
 * setCurrentIndicator redraws through a message to the view's own handler. setIndicatorCount only
 * stores the count and waits for the next redraw.
 */
package com.melrabex.backgrounderaser.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import util.DensityUtil;

import com.melrabex.backgrounderaser.R;

public class IndicatorView extends View {

    public int inactiveColor = Color.BLACK;
    public int dotSize = 0;
    public int alignment = 0;
    public int indicatorCount = 0;
    public int currentIndicator = 0;
    public Handler handler;

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dotSize = 0;
        alignment = 0;
        indicatorCount = 0;
        currentIndicator = 0;

        // Created without a looper, so it handles messages on the thread that constructed the
        // view. Message 18 is the only one acted on.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 18) {
                    IndicatorView.this.invalidate();
                }
            }
        };
        // 初始化自定义属性
        if (null != attrs) {
            TypedArray attrsArray = getContext().obtainStyledAttributes(attrs, R.styleable.IndicatorView);
            inactiveColor = attrsArray.getColor(1, Color.BLACK);
            attrsArray.getColor(2, Color.BLACK);
            // The size attribute is an integer in dp, converted to pixels here.
            dotSize = DensityUtil.dp2px(context, attrsArray.getInt(3, 0));
            alignment = attrsArray.getInt(0, 0);
            attrsArray.recycle();
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        // Dots are separated by gaps as wide as a dot, so n dots span 2n-1 dot widths. Three 10-px
        // dots take 50 px, and centred in 200 px they start at 75, 95 and 115.
        int rowWidth = (indicatorCount * 2 - 1) * dotSize;
        int left;
        int top = (h - dotSize) / 2;
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        if (indicatorCount > 0) {
            for (int i = 0; i < indicatorCount; i++) {
                if (i == currentIndicator) {
                    paint.setColor(getResources().getColor(R.color.theme));
                } else {
                    paint.setColor(inactiveColor);
                }
                // Alignment 1 starts the row at the left edge and 2 ends it at the right edge; 0
                // or any other value centres it.
                switch (alignment) {
                    case 0:
                        left = (w - rowWidth) / 2 + i * 2 * dotSize;
                        break;
                    case 1:
                        left = i * 2 * dotSize;
                        break;
                    case 2:
                        left = (w - rowWidth) + i * 2 * dotSize;
                        break;
                    default:
                        left = (w - rowWidth) / 2 + i * 2 * dotSize;
                }
                RectF rectF = new RectF(left, top, left + dotSize, top + dotSize);
                canvas.drawOval(rectF, paint);
            }
        }
    }

    public void setCurrentIndicator(int index) {
        currentIndicator = index;
        handler.sendEmptyMessage(18);
    }

    public void setIndicatorCount(int count) {
        indicatorCount = count;
    }

}
