/*
 * Pages through a fixed list of prebuilt views, where each page's key object is the view itself.
 * Pages are added to and removed from the container by their position. A tap listener is attached
 * when a page is instantiated, but only if a listener is set at that time.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public final class ViewPageAdapter extends PagerAdapter {
    public List<View> pages;
    /** Told of a tap on a page, when set. */
    public Listener listener;

    public interface Listener {
        void onItemClick(int position);
    }

    public ViewPageAdapter(List<View> pages) {
        this.pages = pages;
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public final int getCount() {
        if (pages == null) {
            return 0;
        }
        return pages.size();
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public final Object instantiateItem(ViewGroup container, int position) {
        container.addView(this.pages.get(position));
        if (this.listener != null) {
            // The lambda captures the position and reads the listener field when tapped; pages
            // instantiated before a listener was set get no click handler.
            this.pages.get(position).setOnClickListener(view -> this.listener.onItemClick(position));
        }
        return this.pages.get(position);
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public final void destroyItem(ViewGroup container, int position, Object object) {
        // The view is found by position, so the object argument is not needed.
        container.removeView(this.pages.get(position));
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public final boolean isViewFromObject(View view, Object object) {
        // Identity works because instantiateItem returns the page view itself as the key.
        return view == object;
    }
}
