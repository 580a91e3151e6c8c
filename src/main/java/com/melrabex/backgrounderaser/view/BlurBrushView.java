/*
 * A brush settings panel. initView inflates a layout into this frame, then wires two BlurSeekBar2
 * controls (size and hardness) and four style buttons. Each change is forwarded to the registered
 * BlurBrushListener and also updates the matching percentage label or selection mark. The style
 * buttons act as a single-choice group: hideAllMarks clears all four marks before the tapped one
 * is shown and its BrushStyle is reported. The listener must be registered before the user
 * interacts, because every handler calls it directly.
 */
package com.melrabex.backgrounderaser.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrabex.backgrounderaser.R;

public class BlurBrushView extends ExtendFrameView {
    public enum BrushStyle {
        STYLE1, STYLE2, STYLE3, STYLE4
    }
    public interface BlurBrushListener {
        void onHardnessChanged(int hardness);
        void onStyleSelected(BrushStyle style);
        void onSizeChanged(int size);
    }
    public BlurBrushView(Context context) {
        super(context, null);
    }

    public BlurBrushView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BlurBrushView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    public TextView sizeText;
    public TextView hardnessText;
    /**
     * Receives every size, hardness and style change. The callbacks invoke it without a null
     * check, so it must be set through setOnBlurBrushViewEvent before the user touches a control.
     */
    public BlurBrushListener eventListener;
    public void setOnBlurBrushViewEvent(BlurBrushListener listener) {
        eventListener = listener;
    }

    public ImageView style1Mark;
    public ImageView style2Mark;
    public ImageView style3Mark;
    public ImageView style4Mark;
    /**
     * Static and taking the view explicitly, it relies on initView having assigned the four mark
     * fields, since they are null until then.
     */
    public static void hideAllMarks(BlurBrushView view) {
        view.style1Mark.setVisibility(GONE);
        view.style2Mark.setVisibility(GONE);
        view.style3Mark.setVisibility(GONE);
        view.style4Mark.setVisibility(GONE);
    }
    /**
     * Inflates blur_brush_view_layout with this view as the parent, so the inflated children are
     * attached here and findViewById on this or on root finds the same views.
     */
    @Override
    public final void initView() {
        View root = View.inflate(context, R.layout.blur_brush_view_layout, this);

        sizeText = findViewById(R.id.bb_tv_size_text);
        hardnessText = findViewById(R.id.bb_tv_hardness_text);

        final BlurSeekBar2 sizeSeekBar = root.findViewById(R.id.bb_sb_size_seekbar);
        sizeSeekBar.setOnSeekBarChangeListener(new BlurSeekBar2.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(int progress) {
                eventListener.onSizeChanged(progress);
                // The raw progress is shown with a percent sign; for example, progress 40 becomes
                // the label text 40%.
                sizeText.setText(progress + "%");
            }

            // Start and stop touch events are ignored; only continuous progress updates are
            // forwarded.
            @Override
            public void onStartTrackingTouch() {

            }

            @Override
            public void onStopTrackingTouch(int progress) {

            }
        });

        final BlurSeekBar2 hardnessSeekBar = root.findViewById(R.id.bb_sb_hardness_seekbar);
        hardnessSeekBar.setOnSeekBarChangeListener(new BlurSeekBar2.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(int progress) {
                eventListener.onHardnessChanged(progress);
                hardnessText.setText(progress + "%");
            }

            @Override
            public void onStartTrackingTouch() {

            }

            @Override
            public void onStopTrackingTouch(int progress) {

            }
        });

        style1Mark = root.findViewById(R.id.bb_iv_style_1_mark);
        root.findViewById(R.id.bb_btn_style_1).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing all marks first leaves exactly one visible after any style tap. For
                // example, tapping style 3 after style 1 hides mark 1, shows mark 3, then reports
                // STYLE3.
                hideAllMarks(BlurBrushView.this);
                style1Mark.setVisibility(VISIBLE);
                eventListener.onStyleSelected(BrushStyle.STYLE1);
            }
        });

        style2Mark = root.findViewById(R.id.bb_iv_style_2_mark);
        root.findViewById(R.id.bb_btn_style_2).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hideAllMarks(BlurBrushView.this);
                style2Mark.setVisibility(VISIBLE);
                eventListener.onStyleSelected(BrushStyle.STYLE2);
            }
        });

        style3Mark = root.findViewById(R.id.bb_iv_style_3_mark);
        root.findViewById(R.id.bb_btn_style_3).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hideAllMarks(BlurBrushView.this);
                style3Mark.setVisibility(VISIBLE);
                eventListener.onStyleSelected(BrushStyle.STYLE3);
            }
        });

        style4Mark = root.findViewById(R.id.bb_iv_style_4_mark);
        root.findViewById(R.id.bb_btn_style_4).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hideAllMarks(BlurBrushView.this);
                style4Mark.setVisibility(VISIBLE);
                eventListener.onStyleSelected(BrushStyle.STYLE4);
            }
        });
    }
}
