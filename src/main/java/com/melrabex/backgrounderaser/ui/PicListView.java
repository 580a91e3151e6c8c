/*
 * Shows the shared pic items from DataManager in a RecyclerView through a GridAdapter. Item taps
 * are forwarded to an optional OnPicClickListener, and callers can move the selection or set the
 * adapter's callback. onInit must store the list before getAdapter builds the adapter, which
 * starts with position 0 selected.
 */
package com.melrabex.backgrounderaser.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.melrabex.backgrounderaser.DataManager;
import com.melrabex.backgrounderaser.ui.effect.grid.BaseItemListView;
import com.melrabex.backgrounderaser.ui.effect.GridAdapter;

import java.util.ArrayList;

public class PicListView extends BaseItemListView {
    private ArrayList<PicItem> picItems;
    /**
     * Set by the host; while it is null, item taps are dropped.
     */
    OnPicClickListener listener;

    public PicListView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }
    /**
     * A callback is installed only when the adapter has none; once one is set, a non-null argument
     * is ignored and only null clears it, so setCallback(a) followed by setCallback(b) leaves a.
     * Each change refreshes all items.
     */
    public final void setCallback(PicItem.Callback callback) {
        GridAdapter adapter = (GridAdapter) recyclerView.getAdapter();
        if (adapter.callback == null) {
            adapter.callback = callback;
            adapter.notifyDataSetChanged();
            return;
        }
        if (callback == null) {
            adapter.callback = null;
            adapter.notifyDataSetChanged();
        }
    }

    public PicListView(Context context) {
        super(context);
    }

    @Override // com.melrabex.backgrounderaser.ui.effect.grid.BaseItemListView
    public final void onInit() {
        this.picItems = DataManager.getInstance(getContext()).picItems;
    }

    public final void initViews() {
        recyclerView.getAdapter();
    }

    @Override // com.melrabex.backgrounderaser.ui.effect.grid.BaseItemListView
    public RecyclerView.Adapter getAdapter() {
        GridAdapter gridAdapter = new GridAdapter(getContext(), this.picItems);
        gridAdapter.itemClickListener = new GridAdapter.ItemClickListener() {
            @Override
            public void onItemClick(PicItem picItem) {
                if (listener != null) {
                    listener.onPicClick(picItem);
                }
            }
        };
        gridAdapter.setSelectedPosition(0);
        return gridAdapter;
    }

    /**
     * Relies on the RecyclerView's adapter being the GridAdapter built in getAdapter; another
     * adapter type fails the cast.
     */
    public final void selectPosition(int position) {
        ((GridAdapter) recyclerView.getAdapter()).setSelectedPosition(position);
    }

    public PicListView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public interface OnPicClickListener {
        void onPicClick(PicItem picItem);
    }
}
