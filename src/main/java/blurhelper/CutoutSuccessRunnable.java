/*
 * Opens the BACKGROUND tool by passing onBottomItemSelected a new EffectItem of that type, unless
 * toolContainer is already tagged BACKGROUND, so repeated runs do not reopen the panel.
 */
package blurhelper;

import com.melrabex.backgrounderaser.effect.activity.BgBlurActivity;
import com.melrabex.backgrounderaser.effect.view.EffectItem;

public final class CutoutSuccessRunnable implements Runnable {
    public final BgBlurActivity activity;

    public CutoutSuccessRunnable(BgBlurActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (this.activity.toolContainer.getTag() != EffectItem.EffectType.BACKGROUND) {
            EffectItem item = new EffectItem();
            item.type = EffectItem.EffectType.BACKGROUND;
            this.activity.onBottomItemSelected(item);
        }

    }
}
