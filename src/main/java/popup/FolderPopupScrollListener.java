package popup;

import android.widget.AbsListView;

/** Shows placeholders in place of folder covers while the list moves, and loads the covers once it stops. */
public final class FolderPopupScrollListener implements AbsListView.OnScrollListener {
    public final FolderPopupHelper helper;

    public FolderPopupScrollListener(FolderPopupHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == SCROLL_STATE_IDLE) {
            helper.folderAdapter.showPlaceholder = false;
            helper.folderAdapter.notifyDataSetChanged();
        } else {
            helper.folderAdapter.showPlaceholder = true;
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
