/*
 * Keeps the category strip of BlurEffectListView in step with the item strip during scrolling. It
 * compares the first visible item position with segment boundaries summed from segmentSizes.
 */
package blur;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class PagingScrollListener extends RecyclerView.OnScrollListener {
    public final BlurEffectListView owner;

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Any change of scroll state clears the owner's scrolling flag.
        if (this.owner.scrolling) {
            this.owner.scrolling = false;
        }
    }

    // Moves the category selection when the first visible item crosses a segment boundary.
    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int firstVisible = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        if (dx > 0) {
            if (this.owner.segmentSizes != null && this.owner.segmentSizes.size() > 0) {
                int selected = this.owner.categoryAdapter.selectedPosition;
                // Scrolling forward, boundary is the sum of sizes 0 through selected, which is the
                // first position of the next segment. With sizes [2, 5, 3] and category 0
                // selected, boundary is 2, so category 1 is selected once item 2 becomes first
                // visible. Only an exact match moves the highlight.
                int boundary = this.owner.segmentSizes.get(0).intValue();
                for (int i = 1; i <= selected; i++) {
                    if (this.owner.segmentSizes.size() > i) {
                        boundary += this.owner.segmentSizes.get(i).intValue();
                    }
                }
                if (firstVisible == boundary) {
                    int next = selected + 1;
                    this.owner.categoryAdapter.selectCategory(next);
                    this.owner.categoryList.smoothScrollToPosition(next);
                    return;
                }
                return;
            }
            return;
        }
        if (this.owner.segmentSizes != null) {
            int selected = this.owner.categoryAdapter.selectedPosition;
            // For dx of zero or less, total is the first position of the selected segment. When
            // position total − 1 becomes first visible, the previous category is selected. With
            // [2, 5, 3] and category 2, total is 7, so first visible 6 selects category 1;
            // category 0 never steps back.
            int total = 0;
            for (int i = 0; i < selected; i++) {
                if (this.owner.segmentSizes.size() > i) {
                    total += this.owner.segmentSizes.get(i).intValue();
                }
            }
            if (firstVisible + 1 == total && selected != 0) {
                int previous = selected - 1;
                this.owner.categoryAdapter.selectCategory(previous);
                this.owner.categoryList.smoothScrollToPosition(previous);
            }
        }
    }

    public PagingScrollListener(BlurEffectListView view) {
        super();
        this.owner = view;
    }
}
