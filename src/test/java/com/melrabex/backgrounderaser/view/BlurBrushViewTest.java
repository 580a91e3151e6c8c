package com.melrabex.backgrounderaser.view;

import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.melrabex.backgrounderaser.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BlurBrushViewTest {

    private static void touch(View bar, float x) {
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, bar.getHeight() / 2f, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, bar.getHeight() / 2f, 0));
    }

    @Test
    public void slidersReportSizeAndHardnessAndATappedStyleIsTheOnlyOneMarked() {
        final List<String> events = new ArrayList<>();
        BlurBrushView panel = new BlurBrushView(RuntimeEnvironment.getApplication());
        panel.setOnBlurBrushViewEvent(new BlurBrushView.BlurBrushListener() {
            @Override
            public void onHardnessChanged(int hardness) {
                events.add("hardness " + hardness);
            }

            @Override
            public void onStyleSelected(BlurBrushView.BrushStyle style) {
                events.add("style " + style);
            }

            @Override
            public void onSizeChanged(int size) {
                events.add("size " + size);
            }
        });
        panel.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        panel.layout(0, 0, 400, panel.getMeasuredHeight());

        View size = panel.findViewById(R.id.bb_sb_size_seekbar);
        touch(size, size.getWidth());
        View hardness = panel.findViewById(R.id.bb_sb_hardness_seekbar);
        touch(hardness, hardness.getWidth() / 2f);
        panel.findViewById(R.id.bb_btn_style_3).performClick();

        assertEquals("[size 100, hardness 50, style STYLE3]", events.toString());
        assertEquals("100%", ((TextView) panel.findViewById(R.id.bb_tv_size_text)).getText().toString());
        assertEquals("50%", ((TextView) panel.findViewById(R.id.bb_tv_hardness_text)).getText().toString());
        assertEquals(View.GONE, panel.style1Mark.getVisibility());
        assertEquals(View.VISIBLE, panel.style3Mark.getVisibility());
    }
}
