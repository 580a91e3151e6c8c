/*
 * Handles a click on the first brush style button.
 */
package com.melrabex.backgrounderaser.effect.view;

import android.view.View;

import com.melrabex.backgrounderaser.effect.activity.BgBlurActivity;
import com.melrabex.backgrounderaser.view.BlurBrushView;

public final class StyleOneClickListener implements View.OnClickListener {
    public final BlurCutoutView blurView;

    public StyleOneClickListener(BlurCutoutView blurView) {
        this.blurView = blurView;
    }

    @Override
    public void onClick(View view) {
        // Hides all four marks first so that only the first stays visible, then passes STYLE1 to
        // the activity handler, which eventListener must be.
        BlurCutoutView.hideStyleIcons(this.blurView);
        this.blurView.styleIcon1.setVisibility(View.VISIBLE);
        BlurBrushView.BrushStyle brushStyle = BlurBrushView.BrushStyle.STYLE1;
        ((BgBlurActivity.BlurEventHandler) this.blurView.eventListener).onBrushStyleSelected(brushStyle);
    }
}
