/*
 * Passes strength slider values to the blur presenter and mirrors them in the strength label.
 */
package com.melrabex.backgrounderaser.effect.view;

import com.melrabex.backgrounderaser.activity.BgBlurPresenter;
import com.melrabex.backgrounderaser.effect.activity.BgBlurActivity;
import com.melrabex.backgrounderaser.view.BlurSeekBar2;

public final class BlurStrengthSeekListener implements BlurSeekBar2.OnSeekBarChangeListener {
    public final BlurCutoutView blurView;
    public BlurStrengthSeekListener(BlurCutoutView blurView) {
        this.blurView = blurView;
    }

    @Override
    public void onStartTrackingTouch() {
    }

    @Override
    public void onProgressChanged(int progress) {
        this.blurView.strengthText.setText(progress + "%");
        // The cast requires eventListener to be a BgBlurActivity.BlurEventHandler. The same
        // setStrength call with false runs during the drag and again on release.
        BgBlurPresenter presenter = ((BgBlurActivity.BlurEventHandler) this.blurView.eventListener).activity.presenter;
        presenter.setStrength(progress, false);
    }

    @Override
    public void onStopTrackingTouch(int progress) {
        // Release repeats the label update and setStrength with the final progress.
        this.blurView.strengthText.setText(progress + "%");
        BgBlurPresenter presenter =
                ((BgBlurActivity.BlurEventHandler) this.blurView.eventListener).activity.presenter;
        presenter.setStrength(progress, false);
    }
}
