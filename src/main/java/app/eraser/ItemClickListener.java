package app.eraser;

import android.content.Intent;

import app.adapter.ManagerItemAdapter;
import app.adapter.TextTabAdapter;
import app.material.MaterialFactory;
import app.material.MaterialItem;

import com.melrabex.backgrounderaser.activity.SelectionMaterialActivity;
import com.melrabex.backgrounderaser.effect.manager.ManagerShowActivity;

import java.io.Serializable;

/**
 * The store's thumbnail taps: the activity opens the detail, pointed at the tapped item.
 */
public final class ItemClickListener implements ManagerItemAdapter.Listener {
    public final SelectionMaterialActivity activity;

    public ItemClickListener(SelectionMaterialActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(MaterialItem item) {
        Intent intent = new Intent(activity, ManagerShowActivity.class);
        TextTabAdapter textTabAdapter = activity.tabAdapter;
        // Position extras are added only once a text tab has been selected.
        // Otherwise the activity starts with no extras.
        if ((textTabAdapter != null ? textTabAdapter.selectedPosition : -1) != -1) {
            int size = MaterialFactory.findPosition(item).size();
            // An empty lookup result starts local mode with the item's local index. Any
            // other result must hold at least two elements: the tab id first, then
            // the item id.
            if (size == 0) {
                intent.putExtra("main_intent_local", true);
                intent.putExtra("item_-ID", MaterialFactory.getLocalItemId(item));
            } else {
                intent.putExtra("tba_-ID", (Serializable) MaterialFactory.findPosition(item).get(0));
                intent.putExtra("item_-ID", (Serializable) MaterialFactory.findPosition(item).get(1));
            }
        }
        activity.startActivity(intent);
    }
}
