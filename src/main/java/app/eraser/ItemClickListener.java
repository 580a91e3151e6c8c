package app.eraser;

import app.adapter.ManagerItemAdapter;

import com.melrabex.backgrounderaser.activity.SelectionMaterialActivity;

/**
 * The store's thumbnail taps; ManagerItemAdapter opens the detail from its activity.
 */
public final class ItemClickListener implements ManagerItemAdapter.Listener {
    public final SelectionMaterialActivity activity;

    public ItemClickListener(SelectionMaterialActivity activity) {
        this.activity = activity;
    }
}
