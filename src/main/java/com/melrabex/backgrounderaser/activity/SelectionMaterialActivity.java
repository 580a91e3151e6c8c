/*
 * Screen for picking material: a horizontal tab strip above a ViewPager that holds one two-column
 * staggered grid per tab. onCreate sizes a status-bar spacer, applies device-specific status-bar
 * styling, and starts a background HandlerThread whose looper backs a SelectionHandler. It then
 * builds the tab adapter from the category list and one grid page per tab. Tab selection, page
 * swipes and item taps are handled by listener objects that each receive this activity. onDestroy
 * quits the background thread.
 */
package com.melrabex.backgrounderaser.activity;

import android.graphics.Point;
import android.os.Bundle;
import android.os.HandlerThread;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import app.adapter.ManagerItemAdapter;
import app.adapter.TextTabAdapter;
import app.adapter.ViewPageAdapter;

import app.eraser.ItemClickListener;
import app.eraser.PageChangeListener;
import app.eraser.SelectionHandler;
import app.eraser.StaggeredScrollListener;
import app.eraser.TabSelectListener;

import app.material.MaterialFactory;

import blur.SpacingDecoration;

import com.melrabex.backgrounderaser.BaseActivity;
import com.melrabex.backgrounderaser.R;
import com.melrabex.backgrounderaser.view.BaseRecycleView;

import imageutil.DeviceLayoutMode;
import imageutil.LayoutHelper;

import java.util.ArrayList;

public class SelectionMaterialActivity extends BaseActivity {
    /**
     * Horizontal tab strip; it shares its adapter with the tab listener.
     */
    public RecyclerView recyclerView;
    public ViewPager viewPager;
    public LinearLayout statusBarLayout;
    /**
     * Started in onCreate and quit in onDestroy, so its lifetime matches the screen's.
     */
    public HandlerThread handlerThread;
    /**
     * Its item count decides how many grid pages are built, one per tab.
     */
    public TextTabAdapter tabAdapter;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selection_material);
        this.recyclerView = findViewById(R.id.main_tab);
        this.viewPager = findViewById(R.id.main_home_entrance_vp);
        this.statusBarLayout = findViewById(R.id.ll_title_bar);
        findViewById(R.id.ly_back).setOnClickListener(view -> finish());
        // The bar becomes a status-bar spacer: visible and exactly as tall as the status bar.
        // The cast requires a RelativeLayout parent.
        this.statusBarLayout.setVisibility(View.VISIBLE);
        int statusBarHeight = LayoutHelper.getStatusBarHeight(this);
        RelativeLayout.LayoutParams statusBarParams = (RelativeLayout.LayoutParams) this.statusBarLayout.getLayoutParams();
        statusBarParams.height = statusBarHeight;
        this.statusBarLayout.setLayoutParams(statusBarParams);
        // Modes 1, 2 and 3 each select a different status-bar styling helper; any other mode
        // leaves the default styling in place.
        int mode = DeviceLayoutMode.getStatusBarMode();
        if (mode == 1) {
            LayoutHelper.applyStatusBarMiui(this);
        } else if (mode == 2) {
            LayoutHelper.applyStatusBarFlyme(this);
        } else if (mode == 3) {
            LayoutHelper.applyStatusBarAndroidM(this);
        }
        this.handlerThread = new HandlerThread("handlerThread");
        // start() must run before getLooper() on the next line, because getLooper returns null for
        // a thread that is not yet alive.
        this.handlerThread.start();
        new SelectionHandler(this.handlerThread.getLooper());
        // Tab titles: "All", then one per group.
        this.tabAdapter = new TextTabAdapter(this, MaterialFactory.getCategories());
        this.tabAdapter.listener = new TabSelectListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // The tabs scroll sideways.
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        if (this.tabAdapter == null) {
            Display defaultDisplay = getWindowManager().getDefaultDisplay();
            Point point = new Point();
            defaultDisplay.getSize(point);
            this.recyclerView.addItemDecoration(new SpacingDecoration(point.x));
        }
        this.recyclerView.setLayoutManager(linearLayoutManager);
        this.recyclerView.setAdapter(this.tabAdapter);
        // Marks the first tab as selected, which matches the first page a ViewPager shows by
        // default.
        this.tabAdapter.selectedPosition = 0;
        LayoutInflater inflater = LayoutInflater.from(this);
        ArrayList<View> pages = new ArrayList<>();
        // One page with a staggered grid per tab
        for (int tab = 0; tab < this.tabAdapter.getItemCount(); tab++) {
            // With attachToRoot false, the page only takes the pager's layout params; it is not
            // added to the pager here.
            BaseRecycleView baseRecycleView = (BaseRecycleView) inflater.inflate(R.layout.material_page, this.viewPager, false);
            // Footer label shown after the last item of each grid, with 20-pixel margins above and
            // below.
            TextView textView = new TextView(this);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.bottomMargin = 20;
            layoutParams.topMargin = 20;
            textView.setLayoutParams(layoutParams);
            textView.setText("- No More -");
            textView.setGravity(Gravity.CENTER);
            // The footer count and the footer list are updated together; adding a footer elsewhere
            // needs both changes.
            baseRecycleView.footerCount++;
            baseRecycleView.footerViews.add(textView);
            // Two columns, vertical. Items are not moved around to fill gaps.
            StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
            // The scroll listener gets the same layout manager that is set on the view on the next
            // line.
            baseRecycleView.addOnScrollListener(new StaggeredScrollListener(staggeredGridLayoutManager));
            baseRecycleView.setLayoutManager(staggeredGridLayoutManager);
            ((SimpleItemAnimator) baseRecycleView.getItemAnimator()).setSupportsChangeAnimations(false);
            // The loop's tab index is passed to each grid's adapter, which ties the grid to its
            // page position; item taps go to ItemClickListener with this activity.
            ManagerItemAdapter managerItemAdapter = new ManagerItemAdapter(tab);
            managerItemAdapter.listener = new ItemClickListener(this);
            baseRecycleView.setAdapter(managerItemAdapter);
            pages.add(baseRecycleView);
        }
        // Pages are added in tab order, so page index n and tab index n refer to the same category
        // for PageChangeListener.
        this.viewPager.setAdapter(new ViewPageAdapter(pages));
        this.viewPager.addOnPageChangeListener(new PageChangeListener(this));
    }

    @Override
    protected final void onDestroy() {
        super.onDestroy();
        // The thread started in onCreate ends with the screen.
        this.handlerThread.quit();
    }
}
