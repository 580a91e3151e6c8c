/*
 * Feeds the radius slider into the activity's brush settings and shows the value as a percentage.
 */
package com.melrabex.backgrounderaser.effect.view;

import com.melrabex.backgrounderaser.effect.activity.BgBlurActivity;
import com.melrabex.backgrounderaser.view.BlurSeekBar2;

public final class BlurRadiusSeekListener implements BlurSeekBar2.OnSeekBarChangeListener {
    public final BlurCutoutView blurView;

    public BlurRadiusSeekListener(BlurCutoutView blurView) {
        this.blurView = blurView;
    }

    /**
     * The start and stop of a drag are ignored; only live changes are applied.
     */
    @Override
    public void onStartTrackingTouch() {
    }

    @Override
    public void onProgressChanged(int progress) {
        // Needs eventListener to be a BlurEventHandler. Each move sets the radius and refreshes
        // the brush settings; for example, progress 35 shows "35%".
        BgBlurActivity.BlurEventHandler listener =
                (BgBlurActivity.BlurEventHandler) this.blurView.eventListener;
        listener.activity.brushSettings.setRadius(progress);
        listener.activity.brushSettings.refresh();
        this.blurView.radiusText.setText(progress + "%");
    }

    @Override
    public void onStopTrackingTouch(int progress) {
    }
}
