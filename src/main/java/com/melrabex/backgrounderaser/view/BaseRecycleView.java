/*
 * A RecyclerView that wraps whatever adapter it is given in a HeaderAdapter, which places header
 * rows before the wrapped adapter's rows and footer rows after them. Header and footer views come
 * from headerViews and footerViews and are put into per-row LinearLayout containers when a row is
 * bound; headerCount and footerCount say how many such rows there are. The layout manager that is
 * set decides layoutType, which picks the view type handed to the inner adapter and whether rows
 * are made full span on a staggered grid. On a grid, HeaderSpanLookup gives header, footer and
 * full-span rows the whole width, and it reads wrappedAdapter, so setAdapter must come before the
 * grid lays out rows. Every constructor ends in init, which attaches the load-more scroll
 * listener.
 */
package com.melrabex.backgrounderaser.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class BaseRecycleView extends RecyclerView {
    /**
     * Footer views in display order: footer row i shows footerViews.get(i), tagged with i when it
     * is added.
     */
    public List<View> footerViews;
    public boolean loadingMore;
    RecyclerView.Adapter wrappedAdapter;
    /**
     * Number of header rows at the start of the positions; every inner position is shifted by it.
     * The constructors set it to 0.
     */
    int headerCount;
    private LinearLayout headerContainer;
    private LinearLayout footerContainer;
    public HeaderAdapter adapter;
    public boolean loadMoreEnabled;
    /**
     * Header row i shows headerViews.get(i).
     */
    private List<View> headerViews;
    /**
     * 1 linear, 2 grid, 3 staggered, as in LayoutType; it stays 1 until setLayoutManager sees a
     * grid or staggered manager.
     */
    private int layoutType;
    private boolean headerEnabled;
    /**
     * Positions in the inner adapter's numbering, not counting headers.
     */
    private List<Integer> fullSpanPositions;

    public int footerCount;
    private int lastLoadPosition;
    public LoadMoreListener onLoadMoreListener;

    public BaseRecycleView(Context context) {
        super(context);
        this.loadMoreEnabled = true;
        this.headerViews = new ArrayList<View>();
        this.layoutType = 1;
        this.headerCount = 0;
        this.footerViews = new ArrayList<View>();
        this.headerEnabled = true;
        this.footerCount = 0;
        this.fullSpanPositions = new ArrayList<Integer>();
        this.init();
    }

    public BaseRecycleView(final Context context, final AttributeSet set) {
        super(context, set);
        this.loadMoreEnabled = true;
        this.headerViews = new ArrayList<View>();
        this.layoutType = 1;
        this.headerCount = 0;
        this.footerViews = new ArrayList<View>();
        this.headerEnabled = true;
        this.footerCount = 0;
        this.fullSpanPositions = new ArrayList<Integer>();
        this.init();
    }

    public BaseRecycleView(final Context context, final AttributeSet set, final int defStyle) {
        super(context, set, defStyle);
        this.loadMoreEnabled = true;
        this.headerViews = new ArrayList<View>();
        this.layoutType = 1;
        this.headerCount = 0;
        this.footerViews = new ArrayList<View>();
        this.headerEnabled = true;
        this.footerCount = 0;
        this.fullSpanPositions = new ArrayList<Integer>();
        this.init();
    }

    @Override
    public void setLayoutManager(final LayoutManager layoutManager) {
        // GridLayoutManager extends LinearLayoutManager, so the grid test must come first, or
        // grids would be typed linear and get no span lookup. A manager of any other kind leaves
        // layoutType as it was.
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager)layoutManager;
            gridLayoutManager.setSpanSizeLookup(new HeaderSpanLookup(gridLayoutManager.getSpanCount()));
            this.layoutType = 2;
        }
        else if (layoutManager instanceof LinearLayoutManager) {
            this.layoutType = 1;
        }
        else if (layoutManager instanceof StaggeredGridLayoutManager) {
            this.layoutType = 3;
        }
        super.setLayoutManager(layoutManager);
    }

    @Override
    public void setAdapter(final Adapter wrappedAdapter) {
        // On null, the wrapper goes too, so no layout asks it for rows of a missing adapter.
        if (wrappedAdapter != null) {
            this.adapter = new HeaderAdapter(wrappedAdapter);
        } else {
            this.adapter = null;
        }
        this.wrappedAdapter = wrappedAdapter;
        super.setAdapter(this.adapter);
    }

    /**
     * Returns Integer.MAX_VALUE for an empty array.
     */
    private static int minValue(final int[] array) {
        int min = Integer.MAX_VALUE;
        for (int i = 0; i < array.length; ++i) {
            min = Math.min(min, array[i]);
        }
        return min;
    }

    public void setHeaderEnable(final boolean headerEnabled) {
        this.headerEnabled = headerEnabled;
    }

    private void init() {
        this.addOnScrollListener(new LoadMoreScrollListener(this));
    }

    /** The last visible adapter position for the current layout manager. */
    public static int getLastVisiblePosition(final BaseRecycleView view) {
        // A GridLayoutManager also takes this branch. For a manager of any other kind the last
        // item, itemCount - 1, is returned whether it is on screen or not. Positions count header
        // rows too.
        final LayoutManager layoutManager = view.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        }
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            // One entry per span; the largest is the furthest position shown in any column.
            return maxValue(((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null));
        }
        return layoutManager.getItemCount() - 1;
    }

    public final boolean isFullSpan(final int position) {
        // Linear scan over the list; a duplicate entry changes nothing.
        for (final int intValue : this.fullSpanPositions) {
            if (intValue == position) {
                return true;
            }
        }
        return false;
    }

    private int getFirstVisiblePosition() {
        if (this.getLayoutManager() instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) this.getLayoutManager()).findFirstVisibleItemPosition();
        }
        if (this.getLayoutManager() instanceof StaggeredGridLayoutManager) {
            return minValue(((StaggeredGridLayoutManager) this.getLayoutManager()).findFirstVisibleItemPositions(null));
        }
        // Managers other than linear, grid or staggered give 0.
        return 0;
    }

    /**
     * Returns Integer.MIN_VALUE for an empty array.
     */
    private static int maxValue(final int[] array) {
        int max = Integer.MIN_VALUE;
        for (int i = 0; i < array.length; ++i) {
            max = Math.max(max, array[i]);
        }
        return max;
    }

    public interface LoadMoreListener
    {
        void onLoadMore();
    }

    public void setLoadingMore(final boolean loadingMore) {
        this.loadingMore = loadingMore;
    }

    /**
     * Positions run as headers in [0, headerCount), inner items in [headerCount, headerCount +
     * inner count), then footers; inner positions are passed on less headerCount.
     */
    public final class HeaderAdapter extends Adapter<ViewHolder>
    {
        private RecyclerView.Adapter innerAdapter;
        private HeaderViewHolder headerHolder;
        private FooterViewHolder footerHolder;

        public HeaderAdapter(final RecyclerView.Adapter innerAdapter) {
            this.innerAdapter = innerAdapter;
        }

        @Override
        public final int getItemCount() {
            // headerCount is counted only while loadMoreEnabled is set, and footerCount only while
            // headerEnabled is set. Example: 5 inner items, headerCount 1, footerCount 2 and both
            // flags on give 8.
            int count = this.innerAdapter.getItemCount();
            if (BaseRecycleView.this.loadMoreEnabled) {
                count += BaseRecycleView.this.headerCount;
            }
            if (BaseRecycleView.this.headerEnabled) {
                count += BaseRecycleView.this.footerCount;
            }
            return count;
        }

        // view types: 3 header, 4 footer, 5 full-span item, 0/1/2 item for linear/grid/staggered
        @Override
        public final int getItemViewType(final int position) {
            int viewType;
            // With headers disabled, a position below headerCount fails both tests and is typed as
            // a footer. Example with headerCount 1 and 3 inner items: position 0 is 3, positions 1
            // to 3 are items, position 4 on is 4.
            if (BaseRecycleView.this.headerCount > 0 && position < BaseRecycleView.this.headerCount && BaseRecycleView.this.headerEnabled) {
                viewType = 3;
            }
            else if (position >= BaseRecycleView.this.headerCount && position < BaseRecycleView.this.headerCount + this.innerAdapter.getItemCount() && BaseRecycleView.this.loadMoreEnabled) {
                // The full-span list uses inner numbering: position 2 with headerCount 1 checks
                // inner position 1.
                if (BaseRecycleView.this.isFullSpan(position - BaseRecycleView.this.headerCount)) {
                    viewType = 5;
                }
                else if (BaseRecycleView.this.layoutType == 2) {
                    viewType = 1;
                }
                else if (BaseRecycleView.this.layoutType == 3) {
                    viewType = 2;
                }
                else {
                    viewType = 0;
                }
            }
            else {
                viewType = 4;
            }
            return viewType;
        }

        @Override
        public final ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
            ViewHolder holder;
            if (viewType == 3) {
                // Every header holder wraps a container of its own, as a view sits in one row
                // only. Footers get a footerContainer each in the same way.
                BaseRecycleView.this.headerContainer = new LinearLayout(BaseRecycleView.this.getContext());
                // Staggered params are used whatever the layout type.
                BaseRecycleView.this.headerContainer.setLayoutParams(new StaggeredGridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                BaseRecycleView.this.headerContainer.setOrientation(LinearLayout.VERTICAL);
                return new HeaderViewHolder(BaseRecycleView.this.headerContainer);
            }
            if (viewType == 4) {
                BaseRecycleView.this.footerContainer = new LinearLayout(BaseRecycleView.this.getContext());
                BaseRecycleView.this.footerContainer.setLayoutParams(new StaggeredGridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                BaseRecycleView.this.footerContainer.setOrientation(LinearLayout.VERTICAL);
                holder = new FooterViewHolder(BaseRecycleView.this.footerContainer);
            }
            else {
                // The inner adapter receives the types chosen above (0, 1, 2 or 5), not those of
                // its own getItemViewType, so its onCreateViewHolder must handle these.
                holder = this.innerAdapter.onCreateViewHolder(viewGroup, viewType);
            }
            return holder;
        }

        @Override
        public final void onBindViewHolder(final ViewHolder holder, final int position) {
            if (holder instanceof HeaderViewHolder) {
                // Holds the header holder bound last.
                this.headerHolder = (HeaderViewHolder)holder;
                if (BaseRecycleView.this.layoutType == 3) {
                    // On a staggered grid the container gets staggered params if it lacks them and
                    // is set full span, so the header crosses every column.
                    if (!(this.headerHolder.container.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams)) {
                        this.headerHolder.container.setLayoutParams(new StaggeredGridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    }
                    ((StaggeredGridLayoutManager.LayoutParams)this.headerHolder.itemView.getLayoutParams()).setFullSpan(true);
                }
                // A header view is added once per container: it is tagged with its index and
                // skipped when a view with that tag is already inside. An index outside
                // headerViews adds nothing.
                if (this.headerHolder.container.findViewWithTag(position) == null && BaseRecycleView.this.headerViews.size() > 0 && position >= 0 && position < BaseRecycleView.this.headerViews.size()) {
                    BaseRecycleView.this.headerViews.get(position).setTag(position);
                    this.headerHolder.container.addView(BaseRecycleView.this.headerViews.get(position));
                }
            }
            else if (holder instanceof FooterViewHolder) {
                this.footerHolder = (FooterViewHolder)holder;
                if (BaseRecycleView.this.layoutType == 3) {
                    if (!(this.footerHolder.container.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams)) {
                        this.footerHolder.container.setLayoutParams(new StaggeredGridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    }
                    ((StaggeredGridLayoutManager.LayoutParams)this.footerHolder.itemView.getLayoutParams()).setFullSpan(true);
                }
                // Footer index counts from the end of the items. Example: headerCount 1 and 3
                // inner items turn position 4 into 0 and position 5 into 1.
                final int footerIndex = position - this.innerAdapter.getItemCount() - BaseRecycleView.this.headerCount;
                if (this.footerHolder.container.findViewWithTag(footerIndex) == null && BaseRecycleView.this.footerViews.size() > 0 && footerIndex >= 0 && footerIndex < BaseRecycleView.this.footerViews.size()) {
                    BaseRecycleView.this.footerViews.get(footerIndex).setTag(footerIndex);
                    this.footerHolder.container.addView(BaseRecycleView.this.footerViews.get(footerIndex));
                }
            }
            else {
                if (BaseRecycleView.this.layoutType == 3 && BaseRecycleView.this.isFullSpan(position - BaseRecycleView.this.headerCount)) {
                    if (!(holder.itemView.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams)) {
                        // Keeps the row's current height, which is 0 before the view has been laid
                        // out.
                        holder.itemView.setLayoutParams(new StaggeredGridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, holder.itemView.getHeight()));
                    }
                    ((StaggeredGridLayoutManager.LayoutParams)holder.itemView.getLayoutParams()).setFullSpan(true);
                }
                // The inner adapter binds with its own numbering, the position less headerCount.
                this.innerAdapter.onBindViewHolder(holder, position - BaseRecycleView.this.headerCount);
            }
        }

        public final class HeaderViewHolder extends ViewHolder
        {
            private LinearLayout container;

            public HeaderViewHolder(final View view) {
                super(view);
                // Only the LinearLayouts made in onCreateViewHolder are passed in, so the cast
                // holds.
                this.container = (LinearLayout)view;
            }
        }
        public final class FooterViewHolder extends ViewHolder
        {
            private LinearLayout container;

            public FooterViewHolder(final View view) {
                super(view);
                this.container = (LinearLayout)view;
            }
        }
    }

    static final class LayoutType
    {
        /**
         * These values match those stored in layoutType.
         */
        public static final int LINEAR = 1;
        public static final int GRID = 2;
        public static final int STAGGERED = 3;
        private static final int[] ALL;

        static {
            ALL = new int[] { 1, 2, 3 };
        }
    }

    // headers, footers and full-span items take the whole row
    final class HeaderSpanLookup extends GridLayoutManager.SpanSizeLookup
    {
        private int spanSize;

        public HeaderSpanLookup(final int spanSize) {
            this.spanSize = spanSize;
        }

        @Override
        public final int getSpanSize(final int position) {
            // A position outside the inner items, or a full-span one, takes every span; others
            // take 1. Example with 3 spans, headerCount 1 and 4 inner items: position 0 gives 3,
            // positions 1 to 4 give 1 unless full span, position 5 on gives 3.
            boolean outside = position < BaseRecycleView.this.headerCount;
            if (!outside) {
                outside = (position >= BaseRecycleView.this.headerCount + BaseRecycleView.this.wrappedAdapter.getItemCount());
            }
            if (!outside && !BaseRecycleView.this.isFullSpan(position - BaseRecycleView.this.headerCount)) {
                return 1;
            }
            return this.spanSize;
        }
    }
}
