/*
 * Fires the BaseRecycleView load-more callback when a downward scroll brings the adapter's last
 * item into view. This only happens while a listener is set, loading more is enabled and no load
 * is already running.
 */
package com.melrabex.backgrounderaser.view;

import androidx.recyclerview.widget.RecyclerView;

public final class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
    public final BaseRecycleView recyclerView;

    public LoadMoreScrollListener(BaseRecycleView recyclerView) {
        super();
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        // 判断是否到达底部并继续加载数据
        if (this.recyclerView.onLoadMoreListener != null && this.recyclerView.loadMoreEnabled && !this.recyclerView.loadingMore && dy > 0) {
            int lastVisibleItemPosition = BaseRecycleView.getLastVisiblePosition(this.recyclerView) + 1;
            int totalItemCount = this.recyclerView.adapter.getItemCount();

            if (lastVisibleItemPosition == totalItemCount) {
                // 已到达最后一项，开始加载更多数据
                this.recyclerView.setLoadingMore(true);
                this.recyclerView.onLoadMoreListener.onLoadMore();
            }
        }
    }
}
