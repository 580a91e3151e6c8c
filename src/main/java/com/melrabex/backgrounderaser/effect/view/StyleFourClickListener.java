/*
 * Handles a click on the fourth brush style button.
 */
package com.melrabex.backgrounderaser.effect.view;

import android.view.View;

import com.melrabex.backgrounderaser.effect.activity.BgBlurActivity;
import com.melrabex.backgrounderaser.view.BlurBrushView;

public final class StyleFourClickListener implements View.OnClickListener {
    public final BlurCutoutView blurView;

    public StyleFourClickListener(BlurCutoutView blurView) {
        this.blurView = blurView;
    }

    @Override
    public void onClick(View view) {
        // Hides all four marks first so that only the fourth stays visible, then passes STYLE4 to
        // the activity handler, which eventListener must be.
        BlurCutoutView.hideStyleIcons(this.blurView);
        this.blurView.styleIcon4.setVisibility(View.VISIBLE);
        BlurBrushView.BrushStyle brushStyle = BlurBrushView.BrushStyle.STYLE4;

        ((BgBlurActivity.BlurEventHandler) this.blurView.eventListener).onBrushStyleSelected(brushStyle);
    }
}
