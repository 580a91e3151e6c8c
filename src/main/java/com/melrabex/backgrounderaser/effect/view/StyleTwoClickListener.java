/*
 * Handles a click on the second brush style button.
 */
package com.melrabex.backgrounderaser.effect.view;

import android.view.View;

import com.melrabex.backgrounderaser.effect.activity.BgBlurActivity;
import com.melrabex.backgrounderaser.view.BlurBrushView;

public final class StyleTwoClickListener implements View.OnClickListener {
    public final BlurCutoutView blurView;

    public StyleTwoClickListener(BlurCutoutView blurView) {
        this.blurView = blurView;
    }

    @Override
    public void onClick(View view) {
        // Hides all four marks first so that only the second stays visible, then passes STYLE2 to
        // the activity handler, which eventListener must be.
        BlurCutoutView.hideStyleIcons(this.blurView);
        this.blurView.styleIcon2.setVisibility(View.VISIBLE);
        BlurBrushView.BrushStyle brushStyle = BlurBrushView.BrushStyle.STYLE2;
        ((BgBlurActivity.BlurEventHandler) this.blurView.eventListener).onBrushStyleSelected(brushStyle);
    }
}
