package app.eraser;

import app.adapter.TextTabAdapter;

import com.melrabex.backgrounderaser.activity.SelectionMaterialActivity;

/**
 * The store's tab taps: the activity's pager turns to the tapped tab.
 */
public final class TabSelectListener implements TextTabAdapter.TabListener {
    public final SelectionMaterialActivity activity;

    public TabSelectListener(SelectionMaterialActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCategorySelected(int position) {
        activity.viewPager.setCurrentItem(position);
    }
}
