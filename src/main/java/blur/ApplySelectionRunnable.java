/*
 * Applies a chosen material to the blur screen when posted to the UI thread. Through the list
 * view's listener it leaves selection mode, hides the erase icon, clears the icon's flag and sets
 * up the canvas with the item.
 */
package blur;

import android.view.View;

import com.melrabex.backgrounderaser.effect.activity.BgBlurActivity;

import app.material.MaterialItem;

public final class ApplySelectionRunnable implements Runnable {
    public final BlurEffectListView owner;
    public final MaterialItem item;

    public ApplySelectionRunnable(BlurEffectListView view, MaterialItem material) {
        this.owner = view;
        this.item = material;
    }

    @Override
    public final void run() {
        // Without a listener nothing happens, and a non-null listener is cast to the activity's
        // selection callback.
        if (this.owner.listener != null) {
            ((BgBlurActivity.SelectionCallback) this.owner.listener).setSelectionMode(false);
            BgBlurActivity.SelectionCallback selectionCallback = (BgBlurActivity.SelectionCallback) this.owner.listener;
            selectionCallback.activity.eraseIcon.setVisibility(View.GONE);
            selectionCallback.activity.showEraseIcon = false;
            ((BgBlurActivity.SelectionCallback) this.owner.listener).activity.setupCanvas(this.item);
        }
    }
}
