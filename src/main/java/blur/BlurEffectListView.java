/*
 * Builds a two-row picker of blur backgrounds: a horizontal category strip above a horizontal item
 * strip, each with its own adapter and bridged back to this view. Item positions form one flat
 * list cut into consecutive segments whose lengths come from segmentSizes, and category k covers
 * segment k. A paging scroll listener moves the category highlight as the items scroll, and
 * selectMaterial goes the other way, from an item to its category. Download callbacks share keys,
 * context and itemAdapter through this view.
 */
package blur;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrabex.backgrounderaser.R;

import util.DensityUtil;
import list.CategoryAdapter;
import list.ItemAdapter;
import app.material.MaterialItem;
import app.material.MaterialList;

import java.util.ArrayList;

public final class BlurEffectListView extends FrameLayout {
    public Context context;
    public CategoryAdapter categoryAdapter;
    public boolean scrolling;
    public SegmentSizes segmentSizes = new SegmentSizes();
    /**
     * Names of items with a download in progress; DownloadCallback matches entries against it, and
     * a failed download removes its name.
     */
    public ArrayList keys = new ArrayList();
    public ItemAdapter itemAdapter;
    public SelectionListener listener;
    public RecyclerView categoryList;
    public RecyclerView itemList;

    public BlurEffectListView(Context context, SelectionListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        View view = View.inflate(context, R.layout.blur_effect_main, this);
        this.categoryList = view.findViewById(R.id.category_list);
        this.categoryList.setLayoutManager(new LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false));
        this.categoryAdapter = new CategoryAdapter(this.context);
        CategoryBridge categoryBridge = new CategoryBridge(this);
        this.categoryAdapter.listener = categoryBridge;
        // Category 0 is selected before the adapter is attached, so the first segment starts
        // highlighted.
        this.categoryAdapter.selectCategory(0);
        this.categoryList.setAdapter(this.categoryAdapter);
        this.itemList = view.findViewById(R.id.item_list);
        this.itemList.setLayoutManager(new LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false));
        this.itemAdapter = new ItemAdapter(this.context);
        MaterialItemBridge materialItemBridge = new MaterialItemBridge(this);
        this.itemAdapter.listener = materialItemBridge;
        // 10 dp converted to pixels and used as the left inset of every item.
        int spacing = DensityUtil.dp2px(this.context, 10.0F);
        this.itemList.addItemDecoration(new SpacingDecoration(spacing));
        this.itemList.setAdapter(this.itemAdapter);
        PagingScrollListener pagingScrollListener = new PagingScrollListener(this);
        this.itemList.addOnScrollListener(pagingScrollListener);
    }

    /**
     * Null does nothing. Otherwise the item is applied on the UI thread, then its backPath is
     * compared with each entry of material list 0. On a match the entry is highlighted and
     * scrolled to, and the category whose running total first exceeds the position is selected
     * before returning. Example: sizes [2, 5, 3] and a match at 4 give totals 2 and then 7, so
     * category 1.
     */
    public final void selectMaterial(MaterialItem materialItem) {
        if (materialItem != null) {
            ((Activity) this.context).runOnUiThread(new ApplySelectionRunnable(this, materialItem));
            MaterialList materialList = MaterialList.create(0);
            for (int i = 0; i < materialList.getCount(); i++) {
                if (materialList.getItem(i).backPath.equals(materialItem.backPath)) {
                    this.itemAdapter.selectedPosition = i;
                    this.itemAdapter.notifyDataSetChanged();
                    this.itemList.scrollToPosition(i);
                    // Select the category whose segment contains the item position.
                    int total = 0;
                    for (int segment = 0; segment < this.segmentSizes.size(); segment++) {
                        total += segmentSizes.get(segment).intValue();
                        if (i < total) {
                            this.categoryAdapter.selectCategory(segment);
                            this.categoryList.smoothScrollToPosition(segment);
                            return;
                        }
                    }
                }
            }
        }
    }

    public interface SelectionListener {
        void onBackgroundChanged(boolean clickNormal);
    }
}
