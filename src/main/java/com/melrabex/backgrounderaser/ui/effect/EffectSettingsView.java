/*
 * Builds a settings panel for an image effect with a horizontal preset list, an apply/clear icon
 * pair, five tab labels that switch which sub-panel is visible, four sliders and four selectable
 * mask areas. Every user action goes to one EffectListener held in a public field. onInit inflates
 * the layout, wires the views and sets the start state. The (Context, int) constructor needs
 * onInit to have run first, because it fills modeList with the presets ColorPresets returns for
 * the mode. It also preselects the blur preset when a stored preference flag is set. Sliders
 * rewrite their percentage labels as they change, and the tabs and mask areas keep one item
 * highlighted by clearing all of them and then marking the tapped one.
 */
package com.melrabex.backgrounderaser.ui.effect;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrabex.backgrounderaser.App;
import com.melrabex.backgrounderaser.DecimalSliderView;
import com.melrabex.backgrounderaser.ProgressSeekBar;
import com.melrabex.backgrounderaser.R;
import com.melrabex.backgrounderaser.pkg0.EditTask;
import imageutil.PrefHelper;
import util.DensityUtil;
import com.melrabex.backgrounderaser.pkg0.pkg2.ColorPresets;
import com.melrabex.backgrounderaser.core.adapter.PresetAdapter;
import com.melrabex.backgrounderaser.core.adapter.SpacingDecoration;
import com.melrabex.backgrounderaser.core.base.widget.panel.BasePanelView;

import java.util.List;

/**
 * The five tab labels choose which of panelZero, panelSeven, modePanel, panelNine and panelEight
 * is visible. onInit hides panelOne, panelTwo and modeList, and nothing in this class shows them
 * again.
 */
public class EffectSettingsView extends BasePanelView {

    /**
     * Chooses the preset list passed to ColorPresets.getPresets. Only the (Context, int)
     * constructor sets it, so the attribute-set constructors leave it at 0.
     */
    int mode;
    public ImageView applyIcon;
    public ImageView clearIcon;
    private RecyclerView modeList;
    private PresetAdapter adapter;
    /**
     * Receives every slider, mask-area and icon event. The callbacks use it with no null check, so
     * it must be assigned before the user can touch the panel.
     */
    public EffectListener listener;
    private LinearLayout panelZero;
    ImageView maskIconEight;
    private ImageView maskIconNine;
    private LinearLayout panelTwo;
    private LinearLayout panelSeven;
    private LinearLayout panelNine;
    private LinearLayout panelEight;
    private ConstraintLayout modePanel;
    ImageView maskIconSix;
    TextView percentTextSize;
    ImageView maskIconNineSelected;
    TextView percentTextInput;
    ImageView maskIconSeven;
    TextView percentTextMask;
    private ProgressSeekBar maskSlider;
    private ImageView maskIconZero;
    TextView percentTextBlur;
    TextView percentTextDecimal;
    private ImageView modeIconOne;
    private TextView modeTextOne;
    private ImageView modeIconTwo;
    private LinearLayout panelOne;
    private ImageView modeIconThree;
    private TextView modeTextThree;
    private ProgressSeekBar sizeSlider;
    private ProgressSeekBar inputSlider;
    private TextView modeTextTwo;
    DecimalSliderView decimalSlider;
    private TextView modeTextZero;
    private TextView modeTextFour;
    
    private boolean unusedFlag = false;
    
    /**
     * While true, dragging maskSlider neither updates percentTextMask nor calls onDecimalChanged.
     * This class only reads it; its package visibility lets other code in the package set it.
     */
    boolean isSuppressed = false;
    /**
     * Cached copy of the "redpoint"/"blur_item_icon" preference flag, read in the constructor and
     * read again on each blur tap.
     */
    boolean showRedPoint = false;

    /**
     * Builds the preset adapter for the given mode and attaches it to modeList. modeList is
     * assigned only in onInit, so onInit has to have run by the time setAdapter is called, or that
     * call throws a NullPointerException.
     */
    public EffectSettingsView(Context context, int mode) {
        super(context);
        this.mode = mode;
        List<EditTask> list = ColorPresets.getPresets(this.mode);
        adapter = new PresetAdapter(getContext(), list);
        // Only blur items do anything in this callback; selecting any other preset is ignored
        // here.
        adapter.listener = new PresetAdapter.ItemSelectListener() {
            @Override
            public final void onItemSelected(EditTask task) {
                // Tapping the blur item clears its red-point badge once
                if (task.type == ColorPresets.PresetType.BLUR) {
                    // The flag is read again instead of trusting the field, so each tap decides
                    // from the stored value rather than the one cached at construction.
                    EffectSettingsView.this.showRedPoint = PrefHelper.hasFlag(App.getAppContext(), "redpoint", "blur_item_icon");
                    if (EffectSettingsView.this.showRedPoint) {
                        EffectSettingsView.this.showRedPoint = false;
                        // When the flag was set, the selection moves to position 0 and setFlag is
                        // called with the same two keys. The field stays false until hasFlag is
                        // read again.
                        EffectSettingsView.this.adapter.selectPosition(0);
                        PrefHelper.setFlag(App.getAppContext(), "redpoint", "blur_item_icon");
                    }
                }
            }
        };
        modeList.setAdapter(adapter);
        // Spaces the preset items by 10dp, converted to pixels using the base class's context
        // field.
        modeList.addItemDecoration(new SpacingDecoration(DensityUtil.dp2px(this.context, 10.0F)));
        // If the flag is set at construction, the blur preset starts selected, which is the state
        // the blur tap callback later moves away from.
        showRedPoint = PrefHelper.hasFlag(App.getAppContext(), "redpoint", "blur_item_icon");
        if (showRedPoint && adapter != null) {
            adapter.selectPosition(ColorPresets.PresetType.BLUR);
        }
    }
    /**
     * Layout-inflation constructors. They set neither mode nor adapter, so modeList gets no
     * adapter and the red-point check never runs on these paths.
     */
    public EffectSettingsView(Context context, AttributeSet attrs) {
        super(context, attrs); }
    public EffectSettingsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    /**
     * Inflates the panel layout into this view, finds and wires every child, and sets the start
     * state. Several click handlers refer to views that are found later in this method, which
     * works only because clicks arrive after onInit returns.
     */
    @Override
    public final void onInit() { super.onInit(); View.inflate(context, R.layout.xml_hs_qd_gqzw_jkkjhy_hzytzy_anjb, this); this.modeList = findViewById(R.id.id_hs_qnxy_gqzwjkkjhy); RecyclerView recycler = this.modeList; recycler.setLayoutManager(new LinearLayoutManager(this.getContext(), LinearLayoutManager.HORIZONTAL, false));
    
        percentTextSize = this.findViewById(R.id.id_hs_yjcy_xnej_afqzj);
        percentTextDecimal = this.findViewById(R.id.id_hs_yjcy_gwnlmysjxx_afqzj);
        percentTextInput = this.findViewById(R.id.id_hs_yjcy_inxyfshj_afqzj);
        this.applyIcon = findViewById(R.id.id_hs_zsgqzw);
        this.clearIcon = findViewById(R.id.id_hs_tujs_gqzw);
        this.applyIcon.setOnClickListener(new IconClickListener());
        this.clearIcon.setOnClickListener(new IconClickListener());
        this.panelZero = findViewById(R.id.id_hs_xjjpgfw_qfdtzy6);
        this.panelSeven = findViewById(R.id.id_hs_xjjpgfw_qfdtzy7);
        this.modePanel = findViewById(R.id.id_hs_xjjpgfw_qfdtzy8);
        this.panelNine = findViewById(R.id.id_hs_xjjpgfw_qfdtzy9);
        this.panelEight = findViewById(R.id.id_hs_xjjpgfw_qfdtzy0);
        this.panelOne = findViewById(R.id.id_hs_gqzwjkkjhy_qfdtzy_9);
        this.panelTwo = findViewById(R.id.id_hs_gqzwjkkjhy_qfdtzy_0);
        this.modeTextOne = findViewById(R.id.id_hs_gqzw_jkkjhy_6);
        this.modeTextTwo = findViewById(R.id.id_hs_gqzw_jkkjhy_7);
        this.modeTextThree = findViewById(R.id.id_hs_gqzw_jkkjhy_8);
        this.modeTextFour = findViewById(R.id.id_hs_gqzw_jkkjhy_9);
        this.modeTextZero = findViewById(R.id.id_hs_gqzw_jkkjhy_0);
        this.modeIconOne = findViewById(R.id.id_hs_gqzw_jkkjhy_6_na);
        this.modeIconTwo = findViewById(R.id.id_hs_gqzw_jkkjhy_7_na);
        this.modeIconThree = findViewById(R.id.id_hs_gqzw_jkkjhy_8_na);
        this.maskIconNine = findViewById(R.id.id_hs_gqzw_jkkjhy_9_na);
        this.maskIconZero = findViewById(R.id.id_hs_gqzw_jkkjhy_0_na);
        modeTextOne.setOnClickListener(new ModeTabClickListener());
        modeTextTwo.setOnClickListener(new ModeTabClickListener());
        modeTextThree.setOnClickListener(new ModeTabClickListener());
        modeTextFour.setOnClickListener(new ModeTabClickListener());
        modeTextZero.setOnClickListener(new ModeTabClickListener());
        // Same id as percentTextDecimal, so both fields hold the one TextView that decimalSlider
        // writes.
        percentTextBlur = findViewById(R.id.id_hs_yjcy_gwnlmysjxx_afqzj);
        percentTextMask = findViewById(R.id.id_hs_yjcy_xywjslym_afqzj);
        this.inputSlider = findViewById(R.id.id_hs_xjjpgfw_inxyfshj);
        // This slider reports through onInputChanged and writes percentTextInput. For example,
        // progress 42 shows "42%".
        this.inputSlider.listener = new ProgressSeekBar.ProgressChangeListener() {
            @Override
            public final void onProgressChanged(int progress) {
                EffectSettingsView.this.listener.onInputChanged(progress);
                EffectSettingsView.this.percentTextInput.setText(progress + "%");
            }
            @Override
            public final void onProgressReleased(int progress) {}
        };
        this.sizeSlider = findViewById(R.id.id_hs_xjjpgfw_xnej);
        // This slider reports through onSizeChanged and writes percentTextSize.
        this.sizeSlider.listener = new ProgressSeekBar.ProgressChangeListener() {
            @Override
            public final void onProgressChanged(int progress) {
                EffectSettingsView.this.listener.onSizeChanged(progress);
                EffectSettingsView.this.percentTextSize.setText(progress + "%");
            }
            @Override
            public final void onProgressReleased(int progress) {}
        };
        this.decimalSlider = findViewById(R.id.id_hs_xjjpgfw_gwnlmysjxx);
        // Reports through onBlurChanged. The double value is truncated by the int cast, so 37.8
        // shows "37%" and passes 37. Unlike the other sliders, it writes the label before calling
        // the listener.
        this.decimalSlider.listener = new DecimalSliderView.DecimalSliderListener() {
            @Override
            public final void onValueChanged(double value) {
                TextView text = EffectSettingsView.this.percentTextDecimal;
                int progress = (int) value;
                text.setText(progress + "%");
                EffectSettingsView.this.listener.onBlurChanged(progress);
            }
        };
        // post puts the reset to 0.0 on the UI thread's message queue, so it runs after onInit has
        // returned rather than during inflation.
        this.decimalSlider.post(new Runnable() {
            @Override
            public final void run() {
                EffectSettingsView.this.decimalSlider.setProgress(0.0D);
            }
        });
        this.maskSlider = findViewById(R.id.id_hs_xjjpgfw_xywjslym);
        // While it is dragged this slider reports through onDecimalChanged; on release it reports
        // through onMaskProgressStop.
        this.maskSlider.listener = new ProgressSeekBar.ProgressChangeListener() {
            @Override
            public final void onProgressChanged(int progress) {
                // Suppression covers only live updates. The release callback ignores isSuppressed,
                // so the final value is always written to percentTextMask and reported.
                if (!EffectSettingsView.this.isSuppressed) {
                    EffectSettingsView.this.percentTextMask.setText(progress + "%");
                    EffectSettingsView.this.listener.onDecimalChanged(progress);
                }
            }
            @Override
            public final void onProgressReleased(int progress) {
                EffectSettingsView.this.percentTextMask.setText(progress + "%");
                EffectSettingsView.this.listener.onMaskProgressStop(progress);
            }
        };
        this.maskIconSix = findViewById(R.id.id_hs_nrl_gwzxm_xydqj6_xjqjhyji);
        // The four mask areas form a single-choice group. Each tap hides all four markers, shows
        // the tapped area's marker and sends its Indicator: FIRST here, then SECOND, THIRD and
        // FOURTH for the three areas below.
        findViewById(R.id.id_hs_nrl_gwzxm_xydqj6).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Hiding all four before showing one leaves exactly one marker visible, whichever
                // was shown before.
                EffectSettingsView.this.maskIconSix.setVisibility(View.GONE);
                EffectSettingsView.this.maskIconSeven.setVisibility(View.GONE);
                EffectSettingsView.this.maskIconEight.setVisibility(View.GONE);
                EffectSettingsView.this.maskIconNineSelected.setVisibility(View.GONE);
                EffectSettingsView.this.maskIconSix.setVisibility(View.VISIBLE);
                EffectSettingsView.this.listener.onModeSelected(EffectMaskView.Indicator.FIRST);
            }
        });
        this.maskIconSeven = this.findViewById(R.id.id_hs_nrl_gwzxm_xydqj7_xjqjhyji);
        this.findViewById(R.id.id_hs_nrl_gwzxm_xydqj7).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                EffectSettingsView.this.maskIconSix.setVisibility(View.GONE);
                EffectSettingsView.this.maskIconSeven.setVisibility(View.GONE);
                EffectSettingsView.this.maskIconEight.setVisibility(View.GONE);
                EffectSettingsView.this.maskIconNineSelected.setVisibility(View.GONE);
                EffectSettingsView.this.maskIconSeven.setVisibility(View.VISIBLE);
                EffectSettingsView.this.listener.onModeSelected(EffectMaskView.Indicator.SECOND);
            }
        });
        this.maskIconEight = findViewById(R.id.id_hs_nrl_gwzxm_xydqj8_xjqjhyji);
        findViewById(R.id.id_hs_nrl_gwzxm_xydqj8).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                EffectSettingsView.this.maskIconSix.setVisibility(View.GONE);
                EffectSettingsView.this.maskIconSeven.setVisibility(View.GONE);
                EffectSettingsView.this.maskIconEight.setVisibility(View.GONE);
                EffectSettingsView.this.maskIconNineSelected.setVisibility(View.GONE);
                EffectSettingsView.this.maskIconEight.setVisibility(View.VISIBLE);
                EffectSettingsView.this.listener.onModeSelected(EffectMaskView.Indicator.THIRD);
            }
        });
        this.maskIconNineSelected = findViewById(R.id.id_hs_nrl_gwzxm_xydqj9_xjqjhyji);
        findViewById(R.id.id_hs_nrl_gwzxm_xydqj9).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                EffectSettingsView.this.maskIconSix.setVisibility(View.GONE);
                EffectSettingsView.this.maskIconSeven.setVisibility(View.GONE);
                EffectSettingsView.this.maskIconEight.setVisibility(View.GONE);
                EffectSettingsView.this.maskIconNineSelected.setVisibility(View.GONE);
                EffectSettingsView.this.maskIconNineSelected.setVisibility(View.VISIBLE);
                EffectSettingsView.this.listener.onModeSelected(EffectMaskView.Indicator.FOURTH);
            }
        });
        // Start state: only panelZero is visible among the panels, and the preset list is hidden.
        this.panelZero.setVisibility(View.VISIBLE);
        this.panelSeven.setVisibility(View.GONE);
        this.modePanel.setVisibility(View.GONE);
        this.panelNine.setVisibility(View.GONE);
        this.panelEight.setVisibility(View.GONE);
        this.panelOne.setVisibility(View.GONE);
        this.panelTwo.setVisibility(View.GONE);
        this.modeList.setVisibility(View.GONE);
    }
    
    /**
     * Treats applyIcon and clearIcon as a two-state toggle. It never checks the current state, so
     * tapping the icon that is already selected applies the same drawables again and calls the
     * listener again.
     */
    final class IconClickListener implements android.view.View.OnClickListener {

        @Override
        public final void onClick(View view) {
            switch (view.getId()) {
            // This id belongs to clearIcon, so tapping clearIcon calls onClear. The tapped icon
            // gets the second drawable of its pair, and applyIcon its first.
            case R.id.id_hs_tujs_gqzw:
                applyIcon.setImageDrawable(getResources().getDrawable(R.drawable.res_hs_wzggjw_onfs));
                applyIcon.setColorFilter(getResources().getColor(R.color.cn_hs_ywfsxufwjsy));
                clearIcon.setImageDrawable(getResources().getDrawable(R.drawable.res_hs_wzggjw_onf_xjqjhyji));
                clearIcon.setColorFilter(getResources().getColor(R.color.cn_hs_uwjxxji_htqtw));
                listener.onClear();
                break;

            // This id belongs to applyIcon, so tapping applyIcon calls onApply.
            // The drawables and colours are the reverse of the case above.
            case R.id.id_hs_zsgqzw: 
                applyIcon.setImageDrawable(getResources().getDrawable(R.drawable.res_hs_wzggjw_onfs_xjqjhyji));
                applyIcon.setColorFilter(getResources().getColor(R.color.cn_hs_uwjxxji_htqtw));
                clearIcon.setImageDrawable(getResources().getDrawable(R.drawable.res_hs_wzggjw_onf));
                clearIcon.setColorFilter(getResources().getColor(R.color.cn_hs_ywfsxufwjsy));
                listener.onApply();
                break;
            }
        }

        /**
         * Private, yet onInit can call it because private members of a nested class are reachable
         * from the enclosing class. Each icon gets its own instance.
         */
        private IconClickListener() { }

        
    }
    
    /**
     * Shared by the five tab labels. It resets every tab and hides every tab panel, then
     * highlights the tapped tab and shows its panel.
     */
    final class ModeTabClickListener implements android.view.View.OnClickListener {

        @Override
        public final void onClick(View view) {
            // panelOne, panelTwo and modeList are left out of this reset, so switching tabs leaves
            // them as onInit set them.
            panelZero.setVisibility(View.GONE);
            panelSeven.setVisibility(View.GONE);
            modePanel.setVisibility(View.GONE);
            panelNine.setVisibility(View.GONE);
            panelEight.setVisibility(View.GONE);
            modeTextOne.setTextColor(getResources().getColor(R.color.cn_hs_gqzw_jkkjhy_yfgqj));
            modeTextTwo.setTextColor(getResources().getColor(R.color.cn_hs_gqzw_jkkjhy_yfgqj));
            modeTextThree.setTextColor(getResources().getColor(R.color.cn_hs_gqzw_jkkjhy_yfgqj));
            modeTextFour.setTextColor(getResources().getColor(R.color.cn_hs_gqzw_jkkjhy_yfgqj));
            modeTextZero.setTextColor(getResources().getColor(R.color.cn_hs_gqzw_jkkjhy_yfgqj));
            // setTextSize(float) uses sp units. Unselected tabs get 14sp, and the selected tab
            // gets 15sp below.
            modeTextOne.setTextSize(14F);
            modeTextTwo.setTextSize(14F);
            modeTextThree.setTextSize(14F);
            modeTextFour.setTextSize(14F);
            modeTextZero.setTextSize(14F);
            // INVISIBLE rather than GONE keeps each indicator's layout space, so moving the
            // selection does not change the tab row's layout.
            modeIconOne.setVisibility(View.INVISIBLE);
            modeIconTwo.setVisibility(View.INVISIBLE);
            modeIconThree.setVisibility(View.INVISIBLE);
            maskIconNine.setVisibility(View.INVISIBLE);
            maskIconZero.setVisibility(View.INVISIBLE);
            // Each of the five registered labels has a case. The pairs are modeTextOne with
            // panelZero, modeTextTwo with panelSeven, modeTextThree with modePanel, modeTextFour
            // with panelNine and modeTextZero with panelEight. An id with no case would leave
            // every tab unhighlighted and every panel hidden.
            switch (view.getId()) {
            case R.id.id_hs_gqzw_jkkjhy_6: 
                modeTextOne.setTextColor(getResources().getColor(R.color.cn_hs_gqfhp));
                modeTextOne.setTextSize(15F);
                modeIconOne.setVisibility(View.VISIBLE);
                panelZero.setVisibility(View.VISIBLE);
                return;

            case R.id.id_hs_gqzw_jkkjhy_7: 
                modeTextTwo.setTextColor(getResources().getColor(R.color.cn_hs_gqfhp));
                modeTextTwo.setTextSize(15F);
                modeIconTwo.setVisibility(View.VISIBLE);
                panelSeven.setVisibility(View.VISIBLE);
                return;

            case R.id.id_hs_gqzw_jkkjhy_8: 
                modeTextThree.setTextColor(getResources().getColor(R.color.cn_hs_gqfhp));
                modeTextThree.setTextSize(15F);
                modeIconThree.setVisibility(View.VISIBLE);
                modePanel.setVisibility(View.VISIBLE);
                return;

            case R.id.id_hs_gqzw_jkkjhy_9: 
                modeTextFour.setTextColor(getResources().getColor(R.color.cn_hs_gqfhp));
                modeTextFour.setTextSize(15F);
                maskIconNine.setVisibility(View.VISIBLE);
                panelNine.setVisibility(View.VISIBLE);
                return;

            case R.id.id_hs_gqzw_jkkjhy_0: 
                modeTextZero.setTextColor(getResources().getColor(R.color.cn_hs_gqfhp));
                modeTextZero.setTextSize(15F);
                maskIconZero.setVisibility(View.VISIBLE);
                panelEight.setVisibility(View.VISIBLE);
                return;
            }
            
        }

        private ModeTabClickListener() { }
    }
    
    /**
     * Callbacks from the panel to its owner, invoked from the handlers set up in onInit and from
     * the two listener classes.
     */
    public static interface EffectListener {
        /**
         * Called when applyIcon is tapped, after the icon pair switches to its applied look.
         */
        void onApply();
        /**
         * From decimalSlider, with the value truncated to int.
         */
        void onBlurChanged(int progress);
        /**
         * From the four mask areas, after the tapped area's marker is shown.
         */
        void onModeSelected(EffectMaskView.Indicator indicator);
        /**
         * Called when clearIcon is tapped, after the icon pair switches to its cleared look.
         */
        void onClear();
        /**
         * From maskSlider's progress-change callback, skipped while isSuppressed is true.
         */
        void onDecimalChanged(int progress);
        /**
         * From maskSlider on release, whatever isSuppressed holds.
         */
        void onMaskProgressStop(int progress);
        /**
         * From sizeSlider's progress-change callback.
         */
        void onSizeChanged(int progress);
        /**
         * From inputSlider's progress-change callback.
         */
        void onInputChanged(int progress);
    }
}
