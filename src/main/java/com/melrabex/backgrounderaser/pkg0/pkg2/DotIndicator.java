/*
 * Draws a horizontal row of count round dots, each dotSize pixels wide with a one-dot gap between
 * neighbours, and paints the dot at selectedIndex in selectedColor and the rest in dotColor. The
 * two-argument constructor reads colours, dot size in dp and alignment from XML attributes; the
 * one-argument constructor leaves both colours black and every number at zero. setSelectedIndex
 * sends message 18 to the Handler, whose callback invalidates the view so that onDraw repaints
 * with the new selection.
 */
package com.melrabex.backgrounderaser.pkg0.pkg2;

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

import com.melrabex.backgrounderaser.R;
import util.DensityUtil;

public class DotIndicator extends View
{
    private int dotColor;
    private int alignment;
    private Handler handler;
    private int selectedColor;
    /**
     * Nothing in this class changes count from 0, and while it stays 0 onDraw draws nothing.
     */
    int count;
    private int dotSize;
    private int selectedIndex;

    public DotIndicator(final Context context) {
        super(context);
        this.dotColor = Color.rgb(0, 0, 0);
        this.alignment = 0;
        this.handler = new Handler() {
            @Override
            public final void handleMessage(final Message message) {
                // Message 18 is the only one acted on; any other message is ignored.
                if (message.what == 18) {
                    DotIndicator.this.invalidate();
                }
            }
        };
        this.selectedColor = Color.rgb(0, 0, 0);
        this.count = 0;
        this.dotSize = 0;
        this.selectedIndex = 0;
    }

    public DotIndicator(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        this.dotColor = Color.rgb(0, 0, 0);
        this.alignment = 0;
        this.handler = new Handler() {
            @Override
            public final void handleMessage(final Message message) {
                if (message.what == 18) {
                    DotIndicator.this.invalidate();
                }
            }
        };
        this.selectedColor = Color.rgb(0, 0, 0);
        this.count = 0;
        this.dotSize = 0;
        this.selectedIndex = 0;
        if (attrs != null) {
            final TypedArray attributes = this.getContext().obtainStyledAttributes(attrs, R.styleable.Class_hs_NsinhfytwAnjb);
            this.dotColor = attributes.getColor(1, Color.rgb(0, 0, 0));
            this.selectedColor = attributes.getColor(2, Color.rgb(0, 0, 0));
            // The attribute is read as a dp integer and converted once here, so dotSize holds
            // pixels from then on.
            this.dotSize = DensityUtil.dp2px(context, attributes.getInt(3, 0));
            this.alignment = attributes.getInt(0, 0);
            attributes.recycle();
        }
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        final int width = this.getWidth();
        final int height = this.getHeight();
        // Dots and gaps alternate, so count dots span 2*count-1 dot widths; for example, 3 dots of
        // 10px span 50px.
        final int totalWidth = this.dotSize * (this.count * 2 - 1);
        final Paint paint = new Paint();
        paint.setAntiAlias(true);
        if (this.count > 0) {
            for (int i = 0; i < this.count; ++i) {
                if (i == this.selectedIndex) {
                    paint.setColor(this.selectedColor);
                }
                else {
                    paint.setColor(this.dotColor);
                }
                // Example: width 110 and totalWidth 50 give freeSpace 60 and centeredStart 30, so
                // dot i=1 (offset 2) starts at 50 when centered, at 20 for start and at 80 for
                // end.
                final int freeSpace = width - totalWidth;
                final int centeredStart = freeSpace / 2;
                final int offset = i * 2;
                // The switch has no default, so this centered value is also used for any alignment
                // other than 0, 1 or 2.
                int left = this.dotSize * offset + centeredStart;
                // alignment: 0 centered, 1 start, 2 end
                switch (this.alignment) {
                    case 0: {
                        left = centeredStart + offset * this.dotSize;
                        break;
                    }
                    case 1: {
                        left = offset * this.dotSize;
                        break;
                    }
                    case 2: {
                        left = freeSpace + offset * this.dotSize;
                        break;
                    }
                }
                // Dots are centered vertically whatever the alignment is.
                final int top = (height - this.dotSize) / 2;
                final int right = left + this.dotSize;
                final int bottom = top + this.dotSize;
                canvas.drawOval(new RectF(left, top, right, bottom), paint);
            }
        }
    }

    /**
     * The index is stored without a range check; a value outside 0 to count-1 leaves every dot in
     * dotColor. The redraw runs on the looper of the thread that built the Handler.
     */
    public final void setSelectedIndex(final int selectedIndex) {
        this.selectedIndex = selectedIndex;
        this.handler.sendEmptyMessage(18);
    }
}
