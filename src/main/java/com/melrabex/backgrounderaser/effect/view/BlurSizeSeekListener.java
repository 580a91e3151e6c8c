/*
 * Feeds the size slider into the activity's brush settings and shows the value as a percentage.
 */
package com.melrabex.backgrounderaser.effect.view;

import com.melrabex.backgrounderaser.effect.activity.BgBlurActivity;
import com.melrabex.backgrounderaser.view.BlurSeekBar2;

public final class BlurSizeSeekListener implements BlurSeekBar2.OnSeekBarChangeListener {
    public final BlurCutoutView blurView;
    public BlurSizeSeekListener(BlurCutoutView blurView) {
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
        // Needs eventListener to be a BlurEventHandler. Each move sets the size and refreshes the
        // brush settings; for example, progress 60 shows "60%".
        BgBlurActivity.BlurEventHandler listener =
                (BgBlurActivity.BlurEventHandler) this.blurView.eventListener;
        listener.activity.brushSettings.setSize(progress);
        listener.activity.brushSettings.refresh();
        this.blurView.sizeText.setText(progress + "%");
    }

    @Override
    public void onStopTrackingTouch(int progress) {
    }
}
