/*
 * Turns the color seek bar into the presenter's overlay strength. It then redraws, records a
 * "Color2" action and shows the percentage.
 */
package blur;

import com.melrabex.backgrounderaser.activity.BgBlurPresenter;
import com.melrabex.backgrounderaser.effect.activity.BgBlurActivity;
import com.melrabex.backgrounderaser.view.BlurSeekBar2;

import filter.ColorOverlayFilter;
import app.gl.ClearMode;

public final class ColorAlphaListener implements BlurSeekBar2.OnSeekBarChangeListener {
    public final ColorBlurPanel owner;

    @Override
    public final void onStartTrackingTouch() {
    }

    @Override
    public final void onStopTrackingTouch(int progress) {
    }

    public ColorAlphaListener(ColorBlurPanel view) {
        this.owner = view;
    }

    @Override
    public final void onProgressChanged(int progress) {
        ColorBlurPanel.ColorBlurCallback callback = owner.listener;
        BgBlurPresenter presenter = ((BgBlurActivity.ColorCallback) callback).activity.presenter;
        // Restarts the presenter's animator on every change when one exists.
        if (presenter.animator != null) {
            presenter.animator.start();
        }
        ColorOverlayFilter filter = presenter.colorOverlay;
        if (filter != null) {
            // Progress 0..100 maps to an overlay alpha of 0..0.5.
            float alpha = filter.ratio = progress * 0.01F * 0.5F;
            filter.setFloat(filter.ratioLocation, alpha);
            // Entering PART2 marks the presenter dirty, and a change made while already in PART2
            // clears dirty. Only the first change after a stage switch is flagged before
            // refreshView(false).
            if (presenter.stage != ClearMode.PART2) {
                presenter.stage = ClearMode.PART2;
                presenter.dirty = true;
            } else {
                presenter.dirty = false;
            }
            presenter.refreshView(false);
        }
        ((BgBlurActivity.ColorCallback) callback).activity.recordAction("Color2");
        this.owner.percentText.setText(progress + "%");
    }
}
