/*
 * Connects the category adapter's listener slot to its BlurEffectListView; it defines no
 * callbacks.
 */
package blur;

import list.CategoryAdapter;

public final class CategoryBridge implements CategoryAdapter.CategoryListener {
    public final BlurEffectListView owner;

    public CategoryBridge(BlurEffectListView view) {
        this.owner = view;
    }
}
