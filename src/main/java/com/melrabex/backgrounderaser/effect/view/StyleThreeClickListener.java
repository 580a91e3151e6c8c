/*
 * Handles a click on the third brush style button.
 */
package com.melrabex.backgrounderaser.effect.view;

import android.view.View;

import com.melrabex.backgrounderaser.effect.activity.BgBlurActivity;
import com.melrabex.backgrounderaser.view.BlurBrushView;

public final class StyleThreeClickListener implements View.OnClickListener {
    public final BlurCutoutView blurView;

    public StyleThreeClickListener(BlurCutoutView blurView) {
        this.blurView = blurView;
    }

    @Override
    public void onClick(View view) {
        // Hides all four marks first so that only the third stays visible, then passes STYLE3 to
        // the activity handler, which eventListener must be.
        BlurCutoutView.hideStyleIcons(this.blurView);
        this.blurView.styleIcon3.setVisibility(View.VISIBLE);
        BlurBrushView.BrushStyle brushStyle = BlurBrushView.BrushStyle.STYLE3;
        ((BgBlurActivity.BlurEventHandler) this.blurView.eventListener).onBrushStyleSelected(brushStyle);
    }
}
