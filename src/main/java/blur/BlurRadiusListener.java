/*
 * Sends the blur seek bar of BlurSeekBarPanel to the activity's result view; touch start and stop
 * are ignored.
 */
package blur;

import com.melrabex.backgrounderaser.effect.activity.BgBlurActivity;
import com.melrabex.backgrounderaser.view.BlurSeekBar2;

public final class BlurRadiusListener implements BlurSeekBar2.OnSeekBarChangeListener {
    public final BlurSeekBarPanel owner;

    @Override
    public final void onStartTrackingTouch() {
    }

    @Override
    public final void onStopTrackingTouch(int progress) {
    }

    public BlurRadiusListener(BlurSeekBarPanel view) {
        this.owner = view;
    }

    @Override
    public final void onProgressChanged(int progress) {
        // Integer division halves the progress, so 7 gives 3. That same value is shown in the
        // label and passed as the layer count.
        int value = progress / 2;
        this.owner.blurText.setText("" + value);
        if (this.owner.callback != null) {
            BgBlurActivity bgBlurActivity = ((BgBlurActivity.PanelCallback) this.owner.callback).activity;
            if (bgBlurActivity.resultView != null) {
                bgBlurActivity.resultView.setLayerCount(value);
            }
        }
    }
}
