/*
 * Blur editing panel. initView inflates blur_cutout_view and wires five tabs that each reveal one
 * settings panel, four sliders, four brush style buttons, and the blur and unblur toggles; the
 * one-argument constructor then refills the shared BlurEffects list and attaches its adapter.
 * Slider, style and toggle handlers reach the activity's presenter and brush settings by casting
 * eventListener to BgBlurActivity.BlurEventHandler, so that listener has to be set through
 * setOnBlurEffectViewEvent before the user touches anything. At most one of toolPanel, stylePanel,
 * strengthPanel, brightnessPanel and brushPanel is visible after any tab click.
 */
package com.melrabex.backgrounderaser.effect.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.BlurEffectAdapter;
import blur.ResetProgressRunnable;
import effects.BlurEffects;
import util.DensityUtil;
import com.melrabex.backgrounderaser.MyApplication;
import com.melrabex.backgrounderaser.effect.activity.BgBlurActivity;
import com.melrabex.backgrounderaser.view.BlurSeekBar;
import com.melrabex.backgrounderaser.view.BlurSeekBar2;
import com.melrabex.backgrounderaser.view.ExtendFrameView;
import imageutil.PrefHelper;
import blur.SpacingDecoration;

import com.melrabex.backgrounderaser.R;
import com.melrabex.backgrounderaser.view.BlurBrushView;

public class BlurCutoutView extends ExtendFrameView {

    /**
     * The stored listener is the only route from this view to the presenter; the slider, style and
     * toggle handlers all cast it to BgBlurActivity.BlurEventHandler.
     */
    public void setOnBlurEffectViewEvent(BlurEffectEventListener listener) {
        this.eventListener = listener;
    }

    /**
     * Callback for brush style picks; each style click listener calls it after moving the
     * selection mark.
     */
    public interface BlurEffectEventListener {
        void onBrushStyleSelected(BlurBrushView.BrushStyle style);
    }

    /**
     * Built only by the one-argument constructor; it stays null for views made from XML
     * attributes.
     */
    public BlurEffectAdapter adapter;


    public BlurEffectEventListener eventListener;

    /**
     * Read from PrefHelper in the one-argument constructor; it stays false for the other
     * constructors.
     */
    public boolean hasRedPoint = false;

    /**
     * Copies the flag straight into adapter.rendering. Only the one-argument constructor assigns
     * adapter here, so views built by the other constructors ignore this call.
     */
    public void setIsRenderIng(boolean rendering) {
        if (adapter != null) {
            adapter.rendering = rendering;
        }
    }

    /**
     * Percentage labels next to the radius, brightness, strength and size sliders; the slider
     * listeners write progress into them.
     */
    public TextView radiusText;
    public TextView brightnessText;
    public TextView strengthText;
    public TextView sizeText;

    public RecyclerView effectList;
    /**
     * The only slider held as a field; the other three are local variables in initView.
     */
    public BlurSeekBar brightnessSeekBar;

    /**
     * Blur and unblur toggles. ToolClickListener swaps their on and off icons so that only the
     * pressed one is tinted.
     */
    public ImageView unblurButton;
    public ImageView blurButton;
    /**
     * Selection marks for the four brush styles. hideStyleIcons hides all of them before a style
     * listener shows one.
     */
    public ImageView styleIcon1;
    public ImageView styleIcon2;
    public ImageView styleIcon3;
    public ImageView styleIcon4;

    public LinearLayout toolPanel;
    public LinearLayout stylePanel;
    public ConstraintLayout strengthPanel;
    public LinearLayout brightnessPanel;
    public LinearLayout brushPanel;
    public LinearLayout effectListPanel;
    public LinearLayout tabRow;

    /**
     * Selected tab text is black; unselected tabs use the blur_effect_table color.
     */
    public TextView tabOne;
    public TextView tabTwo;
    public TextView tabThree;
    public TextView tabFour;
    public TextView tabFive;

    /**
     * Marks under the tabs use INVISIBLE rather than GONE, so a hidden mark keeps its space and
     * the tab row does not shift.
     */
    public ImageView tabOneMark;
    public ImageView tabTwoMark;
    public ImageView tabThreeMark;
    public ImageView tabFourMark;
    public ImageView tabFiveMark;

    /**
     * The separate style listener classes call this before showing their own mark, which leaves a
     * single mark visible.
     */
    public static void hideStyleIcons(BlurCutoutView blurCutoutView) {
        blurCutoutView.styleIcon1.setVisibility(GONE);
        blurCutoutView.styleIcon2.setVisibility(GONE);
        blurCutoutView.styleIcon3.setVisibility(GONE);
        blurCutoutView.styleIcon4.setVisibility(GONE);
    }

    /**
     * Uses effectList, which initView assigns, so initView must have run by the time the
     * superclass constructor returns.
     */
    public BlurCutoutView(Context context) {
        super(context, null);
        // BlurEffects.list is static and shared; clearing it first stops a second BlurCutoutView
        // from appending the sixteen entries again. Each entry is a number, a name string and a
        // label, added in this order.
        BlurEffects.list.clear();
        BlurEffects.list.add(BlurEffects.create(2, "blur_effect_blur", "Blur"));
        BlurEffects.list.add(BlurEffects.create(5, "blur_effect_motion_h", "Motion H"));
        BlurEffects.list.add(BlurEffects.create(14, "blur_effect_glass", "Glass"));
        BlurEffects.list.add(BlurEffects.create(6, "blur_effect_motion_v", "Motion V"));
        BlurEffects.list.add(BlurEffects.create(7, "blur_effect_motion_circle", "Zoom"));
        BlurEffects.list.add(BlurEffects.create(8, "blur_effect_pixel", "Pixel"));
        BlurEffects.list.add(BlurEffects.create(9, "blur_effect_blocky", "Blocky"));
        BlurEffects.list.add(BlurEffects.create(10, "blur_effect_trianglepixel", "Triangle"));
        BlurEffects.list.add(BlurEffects.create(11, "blur_effect_hexagonpixel", "Hexagon"));
        BlurEffects.list.add(BlurEffects.create(12, "blur_effect_crystalpixel", "Crystal"));
        BlurEffects.list.add(BlurEffects.create(13, "blur_effect_scatter", "Scatter"));
        BlurEffects.list.add(BlurEffects.create(15, "blur_effect_point", "Point"));
        BlurEffects.list.add(BlurEffects.create(16, "blur_effect_funhouse", "Ripple"));
        BlurEffects.list.add(BlurEffects.create(17, "blur_effect_funhouse1", "Ripple1"));
        BlurEffects.list.add(BlurEffects.create(18, "blur_effect_funhouse2", "Ripple2"));
        BlurEffects.list.add(BlurEffects.create(19, "blur_effect_halftone", "Halftone"));
        // The adapter is built after the list is refilled, so it receives all sixteen entries.
        adapter = new BlurEffectAdapter(getContext(), BlurEffects.list);
        // BlurCutoutListener keeps a reference back to this view.
        adapter.listener = new BlurCutoutListener(this);
        effectList.setAdapter(adapter);
        // Adds a 10dp gap, converted to pixels, through SpacingDecoration.
        effectList.addItemDecoration(new SpacingDecoration(DensityUtil.dp2px(this.context, 10.0f)));


        // The flag is read through the application instance, not this view's context.
        hasRedPoint = PrefHelper.hasFlag(MyApplication.instance, "redpoint", "blur_item_icon");

        // With the flag set, a selectedType of 0 becomes 1 and the list redraws; any other
        // selectedType is left as it is.
        if (hasRedPoint) {
            if (adapter != null && adapter.selectedType == 0) {
                adapter.selectedType = 1;
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Constructors used from XML skip the effect list setup, so adapter stays null and effectList
     * gets no adapter from this class.
     */
    public BlurCutoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BlurCutoutView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void initData() {

    }

    @Override
    public final void initView() {
        // Inflates into this view itself, so the findViewById calls below search the new children.
        inflate(this.context, R.layout.blur_cutout_view, this);

        effectList = findViewById(R.id.list_blureffect);
        // Horizontal, non-reversed scrolling for the blur effect list.
        effectList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

        sizeText = findViewById(R.id.text_size_value);
        brightnessText = findViewById(R.id.text_brightness_value);
        radiusText = findViewById(R.id.text_distance_value);
        unblurButton = findViewById(R.id.unblur);
        blurButton = findViewById(R.id.open_blur);
        // Both toggles share one handler class, which tells them apart by view id.
        unblurButton.setOnClickListener(new ToolClickListener());
        blurButton.setOnClickListener(new ToolClickListener());

        toolPanel = findViewById(R.id.seekbar_layout1);
        stylePanel = findViewById(R.id.seekbar_layout2);
        strengthPanel = findViewById(R.id.seekbar_layout3);
        brightnessPanel = findViewById(R.id.seekbar_layout4);
        brushPanel = findViewById(R.id.seekbar_layout5);
        effectListPanel = findViewById(R.id.blureffect_layout_4);
        tabRow = findViewById(R.id.blureffect_layout_5);

        tabOne = findViewById(R.id.blur_effect_1);
        tabTwo = findViewById(R.id.blur_effect_2);
        tabThree = findViewById(R.id.blur_effect_3);
        tabFour = findViewById(R.id.blur_effect_4);
        tabFive = findViewById(R.id.blur_effect_5);

        tabOneMark = findViewById(R.id.blur_effect_1_iv);
        tabTwoMark = findViewById(R.id.blur_effect_2_iv);
        tabThreeMark = findViewById(R.id.blur_effect_3_iv);
        tabFourMark = findViewById(R.id.blur_effect_4_iv);
        tabFiveMark = findViewById(R.id.blur_effect_5_iv);
        this.tabOne.setOnClickListener(new TabClickListener());
        this.tabTwo.setOnClickListener(new TabClickListener());
        this.tabThree.setOnClickListener(new TabClickListener());
        this.tabFour.setOnClickListener(new TabClickListener());
        this.tabFive.setOnClickListener(new TabClickListener());


        brightnessText = findViewById(R.id.text_brightness_value);
        strengthText = findViewById(R.id.text_strength_value);

        // Radius, size and strength use BlurSeekBar2 with integer progress; brightness uses
        // BlurSeekBar, which reports a double.
        BlurSeekBar2 radiusSeekBar = findViewById(R.id.seekbar_distance);
        radiusSeekBar.setOnSeekBarChangeListener(new BlurRadiusSeekListener(this));

        BlurSeekBar2 sizeSeekBar = findViewById(R.id.seekbar_size);
        sizeSeekBar.setOnSeekBarChangeListener(new BlurSizeSeekListener(this));
        // The brightness listener receives this view so it can update brightnessText and reach the
        // presenter.
        brightnessSeekBar = findViewById(R.id.seekbar_brightness);
        brightnessSeekBar.setOnSeekBarChangeListener(new BlurBrightnessSeekListener(this));
        // Posted so that it runs after the seek bar is laid out; the runnable receives this whole
        // view, not just the bar.
        this.brightnessSeekBar.post(new ResetProgressRunnable(this));
        BlurSeekBar2 strengthSeekBar = findViewById(R.id.seekbar_strength);
        strengthSeekBar.setOnSeekBarChangeListener(new BlurStrengthSeekListener(this));

        // Each style button shows its matching *_selected icon and reports the matching BrushStyle
        // through the activity handler.
        this.styleIcon1 = findViewById(R.id.img_brush_style1_selected);
        // Clicks are attached to the plain style images; the *_selected images are only shown or
        // hidden.
        findViewById(R.id.img_brush_style1).setOnClickListener(new StyleOneClickListener(this));
        this.styleIcon2 = findViewById(R.id.img_brush_style2_selected);
        findViewById(R.id.img_brush_style2).setOnClickListener(new StyleTwoClickListener(this));
        this.styleIcon3 = findViewById(R.id.img_brush_style3_selected);
        findViewById(R.id.img_brush_style3).setOnClickListener(new StyleThreeClickListener(this));
        this.styleIcon4 = findViewById(R.id.img_brush_style4_selected);
        findViewById(R.id.img_brush_style4).setOnClickListener(new StyleFourClickListener(this));

        // Start state: only toolPanel shows, and the effect list stays hidden until something else
        // makes it visible.
        toolPanel.setVisibility(VISIBLE);
        stylePanel.setVisibility(GONE);
        strengthPanel.setVisibility(GONE);
        brightnessPanel.setVisibility(GONE);
        brushPanel.setVisibility(GONE);
        effectListPanel.setVisibility(GONE);
        tabRow.setVisibility(GONE);
        effectList.setVisibility(GONE);
    }

    /**
     * Resets every tab to unselected (normal color, 14sp, hidden mark), then highlights the
     * clicked tab at 15sp and shows its panel. Tab one maps to toolPanel, two to stylePanel, three to
     * strengthPanel, four to brightnessPanel and five to brushPanel.
     */
    public final class TabClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // effectListPanel and tabRow are left as they are; tab clicks never change them.
            BlurCutoutView.this.toolPanel.setVisibility(GONE);
            BlurCutoutView.this.stylePanel.setVisibility(GONE);
            BlurCutoutView.this.strengthPanel.setVisibility(GONE);
            BlurCutoutView.this.brightnessPanel.setVisibility(GONE);
            BlurCutoutView.this.brushPanel.setVisibility(GONE);
            BlurCutoutView.this.tabOne.setTextColor(BlurCutoutView.this.getResources().getColor(R.color.blur_effect_table));
            BlurCutoutView.this.tabTwo.setTextColor(BlurCutoutView.this.getResources().getColor(R.color.blur_effect_table));
            BlurCutoutView.this.tabThree.setTextColor(BlurCutoutView.this.getResources().getColor(R.color.blur_effect_table));
            BlurCutoutView.this.tabFour.setTextColor(BlurCutoutView.this.getResources().getColor(R.color.blur_effect_table));
            BlurCutoutView.this.tabFive.setTextColor(BlurCutoutView.this.getResources().getColor(R.color.blur_effect_table));

            BlurCutoutView.this.tabOne.setTextSize(14);
            BlurCutoutView.this.tabTwo.setTextSize(14);
            BlurCutoutView.this.tabThree.setTextSize(14);
            BlurCutoutView.this.tabFour.setTextSize(14);
            BlurCutoutView.this.tabFive.setTextSize(14);

            BlurCutoutView.this.tabOneMark.setVisibility(INVISIBLE);
            BlurCutoutView.this.tabTwoMark.setVisibility(INVISIBLE);
            BlurCutoutView.this.tabThreeMark.setVisibility(INVISIBLE);
            BlurCutoutView.this.tabFourMark.setVisibility(INVISIBLE);
            BlurCutoutView.this.tabFiveMark.setVisibility(INVISIBLE);

            // The order of the branches does not matter. An id outside the five tabs falls to
            // default, which leaves every panel hidden and no tab highlighted.
            int id = view.getId();
            switch (id) {
                case R.id.blur_effect_5:
                    BlurCutoutView.this.tabFive.setTextColor(BlurCutoutView.this.getResources().getColor(R.color.black));
                    BlurCutoutView.this.tabFive.setTextSize(15);
                    BlurCutoutView.this.tabFiveMark.setVisibility(VISIBLE);
                    BlurCutoutView.this.brushPanel.setVisibility(VISIBLE);
                    return;
                case R.id.blur_effect_4:
                    BlurCutoutView.this.tabFour.setTextColor(BlurCutoutView.this.getResources().getColor(R.color.black));
                    BlurCutoutView.this.tabFour.setTextSize(15);
                    BlurCutoutView.this.tabFourMark.setVisibility(VISIBLE);
                    BlurCutoutView.this.brightnessPanel.setVisibility(VISIBLE);
                    return;
                case R.id.blur_effect_1:
                    BlurCutoutView.this.tabOne.setTextColor(BlurCutoutView.this.getResources().getColor(R.color.black));
                    BlurCutoutView.this.tabOne.setTextSize(15);
                    BlurCutoutView.this.tabOneMark.setVisibility(VISIBLE);
                    BlurCutoutView.this.toolPanel.setVisibility(VISIBLE);
                    return;
                case R.id.blur_effect_3:
                    BlurCutoutView.this.tabThree.setTextColor(BlurCutoutView.this.getResources().getColor(R.color.black));
                    BlurCutoutView.this.tabThree.setTextSize(15);
                    BlurCutoutView.this.tabThreeMark.setVisibility(VISIBLE);
                    BlurCutoutView.this.strengthPanel.setVisibility(VISIBLE);
                    return;
                case R.id.blur_effect_2:
                    BlurCutoutView.this.tabTwo.setTextColor(BlurCutoutView.this.getResources().getColor(R.color.black));
                    BlurCutoutView.this.tabTwo.setTextSize(15);
                    BlurCutoutView.this.tabTwoMark.setVisibility(VISIBLE);
                    BlurCutoutView.this.stylePanel.setVisibility(VISIBLE);
                    return;
                default:
                    return;
            }
        }
    }

    /**
     * Toggles between the unblur and blur brush. The pressed button gets its on icon and a
     * pressed_color tint, the other gets its off icon and a transparent filter, and then the
     * presenter is told.
     */
    public final class ToolClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.unblur) {
                // getDrawable swaps the image itself, and the color filter adds the pressed_color
                // tint on top of it.
                BlurCutoutView.this.unblurButton.setImageDrawable(BlurCutoutView.this.getResources().getDrawable(R.drawable.unblur_on));
                BlurCutoutView.this.unblurButton.setColorFilter(BlurCutoutView.this.getResources().getColor(R.color.pressed_color));
                // The other toggle gets its off icon, and a transparent filter so that no tint
                // shows.
                BlurCutoutView.this.blurButton.setImageDrawable(BlurCutoutView.this.getResources().getDrawable(R.drawable.open_blur_off));
                BlurCutoutView.this.blurButton.setColorFilter(BlurCutoutView.this.getResources().getColor(R.color.transparent));
                // Requires eventListener to be a BgBlurActivity.BlurEventHandler; null or any
                // other type throws here.
                BgBlurActivity.BlurEventHandler listener = (BgBlurActivity.BlurEventHandler) BlurCutoutView.this.eventListener;
                // When the presenter reports ready, the current stroke is finished; otherwise only
                // the brush is refreshed.
                if (listener.activity.presenter.isReady()) {
                    listener.activity.presenter.finishStroke();
                } else {
                    listener.activity.presenter.refreshBrush();
                }
            } else if (id == R.id.open_blur) {
                BlurCutoutView.this.unblurButton.setImageDrawable(BlurCutoutView.this.getResources().getDrawable(R.drawable.unblur_off));
                BlurCutoutView.this.unblurButton.setColorFilter(BlurCutoutView.this.getResources().getColor(R.color.transparent));
                BlurCutoutView.this.blurButton.setImageDrawable(BlurCutoutView.this.getResources().getDrawable(R.drawable.open_blur_on));
                BlurCutoutView.this.blurButton.setColorFilter(BlurCutoutView.this.getResources().getColor(R.color.pressed_color));
                ((BgBlurActivity.BlurEventHandler) BlurCutoutView.this.eventListener).activity.presenter.refreshBrush();
            }
        }
    }
}
