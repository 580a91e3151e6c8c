/*
 * Opens the CUT_OUT tool by passing onBottomItemSelected a new EffectItem of that type, unless
 * toolContainer is already tagged CUT_OUT, so repeated runs do not reopen the panel.
 */
package blurhelper;

import com.melrabex.backgrounderaser.effect.activity.BgBlurActivity;
import com.melrabex.backgrounderaser.effect.view.EffectItem;

public final class CutoutFailureRunnable implements Runnable {
    public final BgBlurActivity activity;

    public CutoutFailureRunnable(BgBlurActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (this.activity.toolContainer.getTag() != EffectItem.EffectType.CUT_OUT) {
            EffectItem item = new EffectItem();
            item.type = EffectItem.EffectType.CUT_OUT;
            this.activity.onBottomItemSelected(item);
        }

    }
}
