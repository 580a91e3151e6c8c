/*
 * Sends the transparency seek bar of BlurSeekBarPanel on unchanged. The raw progress is shown with
 * a percent sign and passed to the result view as its transparent value; touch start and stop are
 * ignored.
 */
package blur;

import com.melrabex.backgrounderaser.effect.activity.BgBlurActivity;
import com.melrabex.backgrounderaser.view.BlurSeekBar2;

public final class TransparencyListener implements BlurSeekBar2.OnSeekBarChangeListener {
    public final BlurSeekBarPanel owner;

    @Override
    public final void onStartTrackingTouch() {
    }

    @Override
    public final void onStopTrackingTouch(int progress) {
    }

    public TransparencyListener(BlurSeekBarPanel view) {
        this.owner = view;
    }

    @Override
    public final void onProgressChanged(int progress) {
        this.owner.transparencyText.setText(progress + "%");
        // Without a callback or a result view, only the label changes.
        if (this.owner.callback != null) {
            BgBlurActivity bgBlurActivity = ((BgBlurActivity.PanelCallback) this.owner.callback).activity;
            if (bgBlurActivity.resultView != null) {
                bgBlurActivity.resultView.setTransparentValue(progress);
            }
        }
    }
}
