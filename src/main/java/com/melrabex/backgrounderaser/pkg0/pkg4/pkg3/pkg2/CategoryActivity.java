/*
 * Shows material categories as a sideways row of text tabs above a ViewPager that holds one
 * two-column staggered grid page per category, and keeps the tabs and pages in step in both
 * directions. onCreate binds the views, styles the status bar and builds the tab adapter from
 * MaterialFactory.getCategories(). It then calls setupPages, which takes its page count from that
 * adapter, so the adapter must exist first. A tab tap moves the pager; a page swipe updates
 * selectedPosition, redraws the tabs, logs an analytics event and scrolls the tab row. Tapping a
 * grid item opens ManagerShowActivity with extras that locate the item.
 */
package com.melrabex.backgrounderaser.pkg0.pkg4.pkg3.pkg2;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.adapter.ManagerItemAdapter;
import app.adapter.TextTabAdapter;
import app.adapter.ViewPageAdapter;
import app.material.MaterialFactory;
import app.material.MaterialItem;
import blur.SpacingDecoration;
import com.melrabex.backgrounderaser.R;
import com.melrabex.backgrounderaser.common.BaseActivity;
import com.melrabex.backgrounderaser.pkg0.pkg2.Analytics;
import com.melrabex.backgrounderaser.view.BaseRecycleView;
import com.melrabex.backgrounderaser.effect.manager.ManagerShowActivity;
import imageutil.DeviceLayoutMode;
import imageutil.LayoutHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class CategoryActivity extends BaseActivity {

    /**
     * Filled by ButterKnife.bind in onCreate through CategoryActivity_ViewBinding, and set back to
     * null by its unbind.
     */
    @BindView(R.id.id_hs_rfns_yfg)
    RecyclerView categoryList;
    @BindView(R.id.id_hs_rfns_mtrj_jsywfshj_au)
    ViewPager viewPager;
    @BindView(R.id.id_hs_qq_ynyqj_gfw)
    LinearLayout rootLayout;

    /**
     * Shared by the tab listener and the pager listener; selectedPosition holds the index of the
     * highlighted tab, which matches the current page.
     */
    TextTabAdapter categoryAdapter;
    @BindView(R.id.id_hs_uwtlwjxxHtsyfnsjw)
    View headerView;

    /**
     * The looper thread is started in onCreate and quit in onDestroy; the handler's switch has no
     * cases, so any message sent to it is ignored.
     */
    Handler handler;
    HandlerThread handlerThread;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xml_hs_fhynanyd_xjqjhynts);
        ButterKnife.bind(this);

        // Below Android M (API 23), the status bar is made translucent and the root is painted
        // black before fitStatusBar is applied to the root layout.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            rootLayout.setBackgroundColor(Color.BLACK);
        }
        LayoutHelper.fitStatusBar(this, rootLayout);

        // Mode 1, 2 or 3 picks one of three status bar styling routines; any other value keeps the
        // default bar.
        switch (DeviceLayoutMode.getStatusBarMode()) {
            case 1:
                LayoutHelper.applyStatusBarMiui(this);
                break;
            case 2:
                LayoutHelper.applyStatusBarFlyme(this);
                break;
            case 3:
                LayoutHelper.applyStatusBarAndroidM(this);
                break;
            default:
                break;
        }

        // The thread must be started before getLooper is called, because the Handler is built on
        // that looper.
        handlerThread = new HandlerThread("handlerThread");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                }
            }
        };

        categoryAdapter = new TextTabAdapter(this, MaterialFactory.getCategories());
        // Tab taps only move the pager; the pager's listener in setupPages then updates the
        // highlight, so both paths share one update routine.
        categoryAdapter.listener = new TextTabAdapter.TabListener() {
            @Override
            public final void onCategorySelected(int position) {
                viewPager.setCurrentItem(position);
            }
        };

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        if (categoryAdapter == null) {

            Display display = getWindowManager().getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            int width = size.x;

            SpacingDecoration itemDecoration = new SpacingDecoration(width);
            categoryList.addItemDecoration(itemDecoration);
        }
        categoryList.setLayoutManager(layoutManager);
        categoryList.setAdapter(categoryAdapter);
        // Tab 0 is highlighted to match the pager's first page. The first view event is logged
        // here as "all" because no page-change callback fires for the page that is shown at start.
        categoryAdapter.selectedPosition = 0;
        Analytics.logEvent("pCategory_view", "category", "all");

        // Must run after categoryAdapter is assigned, because the page count is read from its
        // getItemCount().
        setupPages();
    }

    /**
     * Wired to the back button by the generated binding; it closes this screen.
     */
    @OnClick(R.id.id_hs_qd_gfhp)
    public void colir_splash_back() {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The thread started in onCreate ends with the screen.
        handlerThread.quit();
    }

    /**
     * Page i is built for tab i, so the tab index and page index stay the same number throughout
     * the listeners.
     */
    private void setupPages() {
        LayoutInflater inflater = LayoutInflater.from(this);
        List<View> pages = new ArrayList<>();

        for (int i = 0; i < categoryAdapter.getItemCount(); i++) {
            // Inflated with the pager as parent so it gets the pager's layout params, but not
            // attached; the ViewPageAdapter adds it.
            BaseRecycleView itemRecyclerView = (BaseRecycleView) inflater.inflate(R.layout.xml_hs_nyjr_mtrj_jsywfshj_au, viewPager, false);
            TextView tipsView = new TextView(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            // The margins are raw pixels, not dp, so the gap above and below the footer text
            // shrinks on denser screens.
            params.bottomMargin = 20;
            params.topMargin = 20;

            tipsView.setLayoutParams(params);
            tipsView.setText("- No More -");
            tipsView.setGravity(Gravity.CENTER);

            // footerCount is raised together with the add, so it equals the number of footer views
            // added to this list.
            itemRecyclerView.footerCount++;
            itemRecyclerView.footerViews.add(tipsView);

            // Two vertical columns. GAP_HANDLING_NONE stops the manager from shifting items
            // between columns by itself, so the listener below asks it to redo column assignments
            // at every scroll state change.
            StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
            itemRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    staggeredGridLayoutManager.invalidateSpanAssignments();
                }
            });

            // Change animations are turned off on the next line, so an item update redraws in
            // place without a crossfade.
            itemRecyclerView.setLayoutManager(staggeredGridLayoutManager);
            ((SimpleItemAnimator) itemRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

            // Each grid adapter is given its category index i, the same index as its tab.
            ManagerItemAdapter adapter = new ManagerItemAdapter(i);
            adapter.listener = new ManagerItemAdapter.Listener() {
                @Override
                public void onItemClick(MaterialItem item) {
                    if (item != null) {
                        Analytics.logEvent("pCategory_itmClick", "items", item.name);
                    }
                    Intent intent = new Intent(CategoryActivity.this, ManagerShowActivity.class);
                    // catPos is -1 only when there is no tab adapter; then the intent is started
                    // without any item extras.
                    int catPos;
                    if (categoryAdapter != null) {
                        catPos = categoryAdapter.selectedPosition;
                    } else {
                        catPos = -1;
                    }
                    if (catPos != -1) {
                        // A non-empty result is read as [tab index, item index]. For example, [2,
                        // 5] sends "tba_-ID"=2 and "item_-ID"=5. An empty result marks the item as
                        // local and sends its local id instead.
                        if (MaterialFactory.findPosition(item).size() != 0) {
                            intent.putExtra("tba_-ID", MaterialFactory.findPosition(item).get(0));
                            intent.putExtra("item_-ID", MaterialFactory.findPosition(item).get(1));
                        } else {
                            intent.putExtra("main_intent_local", true);
                            intent.putExtra("item_-ID", MaterialFactory.getLocalItemId(item));
                        }
                    }
                    startActivity(intent);
                }
            };
            itemRecyclerView.setAdapter(adapter);
            pages.add(itemRecyclerView);
        }

        ViewPageAdapter pagerAdapter = new ViewPageAdapter(pages);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // notifyDataSetChanged rebinds every tab, so both the old and the new highlight
                // redraw.
                categoryAdapter.selectedPosition = position;
                categoryAdapter.notifyDataSetChanged();

                // titles.getString is indexed by page position and may throw JSONException. Spaces
                // are removed before logging, so "Sky Line" is logged as "SkyLine". If the title
                // lookup fails, the exception is printed and the tab row still scrolls.
                if (categoryAdapter.titles != null) {
                    try {
                        Analytics.logEvent("pCategory_view", "category", categoryAdapter.titles.getString(position).replace(" ", ""));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // Scrolls the tab row so the tab for the selected page comes into view.
                categoryList.smoothScrollToPosition(position);
            }
        });

    }
}
