package app.eraser;

import android.annotation.SuppressLint;

import androidx.viewpager.widget.ViewPager;

import com.melrabex.backgrounderaser.activity.SelectionMaterialActivity;

/**
 * The store's page turns: the tab of the new page is selected and scrolled into view.
 */
public final class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public final SelectionMaterialActivity activity;

    public PageChangeListener(SelectionMaterialActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onPageSelected(int position) {
        activity.tabAdapter.selectedPosition = position;
        activity.tabAdapter.notifyDataSetChanged();
        activity.recyclerView.smoothScrollToPosition(position);
    }
}
