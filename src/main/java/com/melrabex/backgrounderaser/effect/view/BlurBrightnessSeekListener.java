/*
 * Carries brightness slider moves into the blur presenter's divider filter and redraws the
 * preview.
 */
package com.melrabex.backgrounderaser.effect.view;

import com.melrabex.backgrounderaser.activity.BgBlurPresenter;
import com.melrabex.backgrounderaser.effect.activity.BgBlurActivity;
import com.melrabex.backgrounderaser.view.BlurSeekBar;

import divider.DividerFilter;
import app.gl.ClearMode;

public final class BlurBrightnessSeekListener implements BlurSeekBar.OnSeekListener {
    public final BlurCutoutView blurView;

    public BlurBrightnessSeekListener(BlurCutoutView blurView) {
        this.blurView = blurView;
    }

    @Override
    public void onProgressChanged(double progress) {
        // The label always updates, even when mode 1 makes the method return early below.
        this.blurView.brightnessText.setText(((int) progress) + "%");
        // eventListener must already be a BgBlurActivity.BlurEventHandler, or this cast throws.
        BgBlurPresenter presenter = ((BgBlurActivity.BlurEventHandler) this.blurView.eventListener).activity.presenter;
        if (presenter.mode == 1) {
            return;
        }
        if (presenter.animator != null) {
            presenter.animator.cancel();
        }
        DividerFilter filter = presenter.dividerFilter;
        if (filter != null) {
            // Progress 50 stores 0.05 on the filter and sends 0.06 to the filter's float uniform.
            float value = ((int) progress) * 0.001f;
            filter.value = value;
            filter.setFloat(filter.valueLocation, value + 0.01f);
            // Only the change that first enters PART2 marks the presenter dirty; later moves
            // within PART2 clear the flag.
            if (presenter.stage != ClearMode.PART2) {
                presenter.stage = ClearMode.PART2;
                presenter.dirty = true;
            } else {
                presenter.dirty = false;
            }
            presenter.refreshView(false);
        }
    }
}
