/*
 * Panel with two percentage sliders and four mutually exclusive indicator buttons. onInit, called
 * from the BaseFrameLayout constructor, inflates the layout and wires each slider to forward its
 * value to listener and update its percent label. It also wires each button to hide all four
 * indicator images, show its own and report the matching Indicator value. Slider releases are
 * ignored. Every handler calls listener without a null check, so it has to be set before the user
 * touches the panel.
 */
package com.melrabex.backgrounderaser.ui.panel.effect;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrabex.backgrounderaser.ProgressSeekBar;
import com.melrabex.backgrounderaser.R;
import com.melrabex.backgrounderaser.pkg0.pkg4.pkg3.pkg2.BaseFrameLayout;

public class SliderOptionsPanel extends BaseFrameLayout {
    /**
     * These fields are assigned in onInit, which runs inside the superclass constructor; since
     * they have no initializers, Java keeps those values, whereas adding one such as = null would
     * erase them once onInit returns.
     */
    TextView leftPercentText;
    private ImageView fourthIndicator;
    private ImageView firstIndicator;
    private ImageView secondIndicator;
    public Listener listener;
    private ProgressSeekBar leftSlider;
    TextView rightPercentText;
    private ProgressSeekBar rightSlider;

    private ImageView thirdIndicator;

    @Override
    public final void onInit() {
        super.onInit();
        // context is the BaseFrameLayout field, already set before onInit runs; inflate attaches
        // the layout to this panel and returns the panel, so the lookups below search it.
        final View view = inflate(context, R.layout.xml_hs_qd_gqzw_gl_gwzxm_anjb, this);

        this.leftPercentText = view.findViewById(R.id.id_hs_yjcy_xnej_afqzj);
        this.rightPercentText = view.findViewById(R.id.id_hs_yjcy_inxyfshj_afqzj);

        this.leftSlider = view.findViewById(R.id.id_hs_xjjpgfw_xnej);


        // Each change sends the raw progress to the listener and then shows it as a label, e.g. 35
        // becomes "35%".
        this.leftSlider.listener = new ProgressSeekBar.ProgressChangeListener() {
            @Override
            public final void onProgressChanged(int progress) {
                SliderOptionsPanel.this.listener.onLeftChanged(progress);
                SliderOptionsPanel.this.leftPercentText.setText(progress + "%");
            }

            @Override
            public final void onProgressReleased(int progress) {
            }
        };

        this.rightSlider = view.findViewById(R.id.id_hs_xjjpgfw_inxyfshj);

        this.rightSlider.listener = new ProgressSeekBar.ProgressChangeListener() {
            @Override
            public final void onProgressChanged(int progress) {
                SliderOptionsPanel.this.listener.onRightChanged(progress);
                SliderOptionsPanel.this.rightPercentText.setText(progress + "%");
            }

            @Override
            public final void onProgressReleased(int progress) {
            }
        };

        // Click handlers only run after onInit has returned, so all four of firstIndicator to
        // fourthIndicator are assigned by the time any handler reads them.
        this.firstIndicator = view.findViewById(R.id.id_hs_nrl_gwzxm_xydqj6_xjqjhyji);

        view.findViewById(R.id.id_hs_nrl_gwzxm_xydqj6).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Hiding all four first and then showing one leaves only the clicked button's
                // indicator visible, whichever was shown before.
                SliderOptionsPanel.this.firstIndicator.setVisibility(View.GONE);
                SliderOptionsPanel.this.secondIndicator.setVisibility(View.GONE);
                SliderOptionsPanel.this.thirdIndicator.setVisibility(View.GONE);
                SliderOptionsPanel.this.fourthIndicator.setVisibility(View.GONE);
                SliderOptionsPanel.this.firstIndicator.setVisibility(View.VISIBLE);
                SliderOptionsPanel.this.listener.onIndicatorSelected(Indicator.FIRST);
            }
        });

        this.secondIndicator = view.findViewById(R.id.id_hs_nrl_gwzxm_xydqj7_xjqjhyji);

        view.findViewById(R.id.id_hs_nrl_gwzxm_xydqj7).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SliderOptionsPanel.this.firstIndicator.setVisibility(View.GONE);
                SliderOptionsPanel.this.secondIndicator.setVisibility(View.GONE);
                SliderOptionsPanel.this.thirdIndicator.setVisibility(View.GONE);
                SliderOptionsPanel.this.fourthIndicator.setVisibility(View.GONE);
                SliderOptionsPanel.this.secondIndicator.setVisibility(View.VISIBLE);
                SliderOptionsPanel.this.listener.onIndicatorSelected(Indicator.SECOND);
            }
        });

        this.thirdIndicator = view.findViewById(R.id.id_hs_nrl_gwzxm_xydqj8_xjqjhyji);

        view.findViewById(R.id.id_hs_nrl_gwzxm_xydqj8).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SliderOptionsPanel.this.firstIndicator.setVisibility(View.GONE);
                SliderOptionsPanel.this.secondIndicator.setVisibility(View.GONE);
                SliderOptionsPanel.this.thirdIndicator.setVisibility(View.GONE);
                SliderOptionsPanel.this.fourthIndicator.setVisibility(View.GONE);
                SliderOptionsPanel.this.thirdIndicator.setVisibility(View.VISIBLE);
                SliderOptionsPanel.this.listener.onIndicatorSelected(Indicator.THIRD);
            }
        });

        this.fourthIndicator = view.findViewById(R.id.id_hs_nrl_gwzxm_xydqj9_xjqjhyji);

        view.findViewById(R.id.id_hs_nrl_gwzxm_xydqj9).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SliderOptionsPanel.this.firstIndicator.setVisibility(View.GONE);
                SliderOptionsPanel.this.secondIndicator.setVisibility(View.GONE);
                SliderOptionsPanel.this.thirdIndicator.setVisibility(View.GONE);
                SliderOptionsPanel.this.fourthIndicator.setVisibility(View.GONE);
                SliderOptionsPanel.this.fourthIndicator.setVisibility(View.VISIBLE);
                SliderOptionsPanel.this.listener.onIndicatorSelected(Indicator.FOURTH);
            }
        });


    }


    /**
     * Every constructor defers to BaseFrameLayout, which calls onInit; the panel has no setup
     * outside it.
     */
    public SliderOptionsPanel(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    public SliderOptionsPanel(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public SliderOptionsPanel(Context context) {
        super(context);
    }

    /**
     * The firstIndicator button sends FIRST, secondIndicator sends SECOND, thirdIndicator sends THIRD and
     * fourthIndicator sends FOURTH.
     */
    public enum Indicator {
        FIRST,
        SECOND,
        THIRD,
        FOURTH
    }

    /**
     * Left and right progress arrive on every slider change, not only on release.
     */
    public interface Listener {
        void onLeftChanged(int progress);

        void onIndicatorSelected(Indicator indicator);

        void onRightChanged(int progress);
    }
}
