package listener;

import android.widget.AbsListView;

import com.melrabex.backgrounderaser.picchose.activity.SinglePicChoseActivity;

/** Raises the grid adapter's multiSelect flag while the grid moves and lowers it, with a refresh, once it stops. */
public final class ImageGridScrollListener implements AbsListView.OnScrollListener {
    public final SinglePicChoseActivity activity;

    public ImageGridScrollListener(SinglePicChoseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == SCROLL_STATE_IDLE) {
            activity.gridAdapter.multiSelect = false;
            activity.gridAdapter.notifyDataSetChanged();
        } else {
            activity.gridAdapter.multiSelect = true;
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
