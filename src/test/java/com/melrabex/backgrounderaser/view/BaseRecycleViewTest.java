/*
 * Robolectric tests for BaseRecycleView's footers. A footer is added by raising footerCount and
 * appending its view to footerViews before setAdapter, and setAdapter exposes the resulting
 * adapter as page.adapter. Each test lays the page out at 400 by 800 px in a bare Activity. It
 * then checks that the item count is items plus footers and that inner items bind at their own
 * positions. Each footer view must sit inside the holder at its position after the items, spanning
 * the full row in a staggered grid. A null adapter must leave no children.
 */
package com.melrabex.backgrounderaser.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A store page: a two-column grid of the adapter's items, then the footer across the whole row. */
@RunWith(RobolectricTestRunner.class)
public class BaseRecycleViewTest {

    /** Three items of 60 px, each showing its own position. */
    private static RecyclerView.Adapter<RecyclerView.ViewHolder> threeItems() {
        // The item count is always 3. Each item is a full-width TextView 60 px tall whose text
        // names its position, so a shifted position would show as wrong text.
        return new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                TextView item = new TextView(parent.getContext());
                item.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 60));
                // The anonymous subclass is needed because ViewHolder is abstract.
                return new RecyclerView.ViewHolder(item) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText("item " + position);
            }

            @Override
            public int getItemCount() {
                return 3;
            }
        };
    }

    @Test
    public void itemsKeepTheirOwnPositionsAndTheFooterFollowsAcrossTheRow() {
        // The activity is made visible so that the page is measured and laid out after idle.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().visible().get();
        BaseRecycleView page = new BaseRecycleView(activity);
        TextView footer = new TextView(activity);
        // footerCount and footerViews are raised together, both before setAdapter.
        page.footerCount++;
        page.footerViews.add(footer);
        page.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        page.setAdapter(threeItems());
        // 800 px holds the three 60 px items and the footer, so every position has a laid-out
        // holder. findViewHolderForAdapterPosition gives null for positions that are not laid out.
        activity.setContentView(page, new ViewGroup.LayoutParams(400, 800));
        shadowOf(Looper.getMainLooper()).idle();

        // 3 items plus 1 footer gives 4.
        assertEquals(4, page.adapter.getItemCount());
        assertEquals("item 2", ((TextView) page.findViewHolderForAdapterPosition(2).itemView).getText().toString());
        View footerRow = page.findViewHolderForAdapterPosition(3).itemView;
        // The footer is not its own holder view: it becomes the child of the holder at position 3.
        assertSame(footerRow, footer.getParent());
        // Full span makes the footer take both columns of the staggered grid.
        assertTrue(((StaggeredGridLayoutManager.LayoutParams) footerRow.getLayoutParams()).isFullSpan());
    }

    @Test
    public void twoFootersShowInRowsOfTheirOwnAndANullAdapterEmptiesAGrid() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().visible().get();
        BaseRecycleView page = new BaseRecycleView(activity);
        for (int i = 0; i < 2; i++) {
            page.footerCount++;
            page.footerViews.add(new TextView(activity));
        }
        // With a two-column GridLayoutManager, positions 3 and 4 must hold the footers in the
        // order of footerViews.
        page.setLayoutManager(new GridLayoutManager(activity, 2));
        page.setAdapter(threeItems());
        activity.setContentView(page, new ViewGroup.LayoutParams(400, 800));
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(page.footerViews.get(0).getParent(), page.findViewHolderForAdapterPosition(3).itemView);
        assertSame(page.footerViews.get(1).getParent(), page.findViewHolderForAdapterPosition(4).itemView);

        // Clearing the adapter must leave getAdapter null and remove every child once the looper
        // has run.
        page.setAdapter(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(page.getAdapter());
        assertEquals(0, page.getChildCount());
    }
}
