package app.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * The views themselves serve as the page keys, so isViewFromObject compares by identity.
 */
public final class ViewPageAdapter extends PagerAdapter {
    public List<View> pages;
    /** Told of a tap on a page, when set. */
    public Listener listener;

    public interface Listener {
        void onItemClick(int position);
    }

    public ViewPageAdapter(List<View> list) {
        this.pages = list;
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public final int getCount() {
        List<View> list = this.pages;
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public final Object instantiateItem(ViewGroup viewGroup, int i) {
        // A view can have only one parent. Adding a page still attached elsewhere throws
        // IllegalStateException.
        viewGroup.addView(this.pages.get(i));
        if (this.listener != null) {
            this.pages.get(i).setOnClickListener(view -> this.listener.onItemClick(i));
        }
        return this.pages.get(i);
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public final void destroyItem(ViewGroup viewGroup, int i, Object obj) {
        viewGroup.removeView(this.pages.get(i));
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public final boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }
}
