/*
 * Tells the image grid adapter whether the grid is moving. multiSelect turns true on touch scroll
 * or fling and false once scrolling stops. At that point the adapter is also notified, so the
 * visible items are bound again with the flag off.
 */
package com.melrabex.backgrounderaser.pkg0.pkg4.pkg3.pkg2;

import android.widget.AbsListView;

final class ScrollListener implements AbsListView.OnScrollListener {
    final ImageGalleryActivity activity;

    ScrollListener(ImageGalleryActivity imageGalleryActivity) {
        this.activity = imageGalleryActivity;
    }

    @Override
    public final void onScrollStateChanged(AbsListView absListView, int scrollState) {
        switch (scrollState) {
            case SCROLL_STATE_IDLE:
                  this.activity.imageAdapter.multiSelect = false;
                  this.activity.imageAdapter.notifyDataSetChanged();
                  return;
            case SCROLL_STATE_TOUCH_SCROLL:
                  this.activity.imageAdapter.multiSelect = true;
                   return;
            case SCROLL_STATE_FLING:
                  this.activity.imageAdapter.multiSelect = true;
                    return;
            default:
                   return;
         }
    }

    /**
     * Only scroll state changes are used; positions are ignored.
     */
    @Override
    public final void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
