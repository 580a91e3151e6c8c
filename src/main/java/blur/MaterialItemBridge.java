/*
 * Connects the item adapter's listener slot to its BlurEffectListView; it defines no callbacks.
 */
package blur;

import list.ItemAdapter;

public final class MaterialItemBridge implements ItemAdapter.ItemListener {
    public final BlurEffectListView owner;

    public MaterialItemBridge(BlurEffectListView view) {
        this.owner = view;
    }
}
