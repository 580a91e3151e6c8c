/*
 * Lays out a horizontal strip of text tabs whose titles come from a JSONArray. The constructor
 * derives itemSpacing from the screen width so the strip ends partway through a tab, and binding
 * uses that spacing for each tab's margins. Styling follows selectedPosition. A tap restyles the
 * tapped tab at once, asks for the old tab to be rebound, and reports the position to the
 * listener.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import util.DensityUtil;

import org.json.JSONArray;
import org.json.JSONException;

import com.melrabex.backgrounderaser.R;

public final class TextTabAdapter extends RecyclerView.Adapter {
    public JSONArray titles;
    public Context context;
    /**
     * Overwritten by the constructor with a pixel value.
     */
    public int itemSpacing = 16;
    public TabViewHolder selectedHolder;
    public TabListener listener;
    /**
     * -1 means no tab has been tapped yet.
     */
    public int selectedPosition = -1;

    public final class TabViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;

        public TabViewHolder(@NonNull View view) {
            super(view);
            this.titleText = view.findViewById(R.id.textView);
            this.titleText.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public final void onClick(View clickedView) {
                    int adapterPosition = TabViewHolder.this.getAdapterPosition();
                    // The old tab is restyled through notifyItemChanged, not through its holder,
                    // which may show another tab since it was scrolled off.
                    if (TextTabAdapter.this.selectedPosition != -1) {
                        TextTabAdapter.this.notifyItemChanged(TextTabAdapter.this.selectedPosition);
                    }
                    TextTabAdapter.this.selectedHolder = TabViewHolder.this;
                    // Restyled at once rather than through a rebind, so the tapped tab changes
                    // without waiting for a layout pass.
                    TabViewHolder.this.titleText.setTextColor(TextTabAdapter.this.context.getResources().getColor(R.color.white));
                    TabViewHolder.this.titleText.setBackground(TextTabAdapter.this.context.getResources().getDrawable(R.drawable.tab_selected_bg));
                    TextTabAdapter.this.selectedPosition = adapterPosition;
                    if (TextTabAdapter.this.listener != null) {
                        // Throws JSONException when the index has no value, in which case the
                        // listener is not told.
                        try {
                            // The value is discarded; the call only checks that the index holds a
                            // title before the listener is told.
                            TextTabAdapter.this.titles.getString(adapterPosition);
                            TextTabAdapter.this.listener.onCategorySelected(adapterPosition);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
    }

    public interface TabListener {
        void onCategorySelected(int position);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TabViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text_tab, parent, false));
    }

    public TextTabAdapter(Context context, JSONArray titles) {
        this.context = context;
        this.titles = titles;
        DensityUtil.dp2px(context, 5.0f);
        int spacing = DensityUtil.dp2px(context, 10.0f);
        int itemWidth = DensityUtil.dp2px(context, 80.0f);
        int minSpacing = DensityUtil.dp2px(context, 4.0f);
        int screenWidth = DensityUtil.getScreenWidth(context);
        this.itemSpacing = spacing;
        // Number of full tabs, each with one gap, that fit across the screen.
        int count = screenWidth / (itemWidth + spacing);
        float totalSpacing = (count + 1) * spacing;
        float width = screenWidth;
        float itemWidthF = itemWidth;
        // recompute the spacing when the last visible tab would be cut near its middle
        if (width < ((count + 0.3f) * itemWidthF) + totalSpacing || width > totalSpacing + ((count + 0.7f) * itemWidthF)) {
            // Example at 3 px per dp on a 1080 px screen: tab 240, spacing 30 and count 4, and
            // 1080 is under 4.3 × 240 + 150 = 1182, so spacing = (1080 − 4.5 × 240) / 5 = 0.
            spacing = (int) ((width - ((count + 0.5f) * itemWidthF)) / (count + 1.0f));
            // Continuing the example, 0 is below the 12 px minimum, so with three full tabs the
            // spacing becomes (1080 − 3.5 × 240) / 4 = 60.
            if (spacing < minSpacing) {
                float fewer = count - 1;
                spacing = (int) ((width - ((fewer + 0.5f) * itemWidthF)) / (fewer + 1.0f));
            }
        }
        this.itemSpacing = spacing;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        if (this.titles != null) {
            return this.titles.length();
        }
        return 0;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        TabViewHolder tabViewHolder = (TabViewHolder) viewHolder;
        if (position == 0) {
            tabViewHolder.titleText.setTextColor(this.context.getResources().getColor(R.color.white));
            tabViewHolder.titleText.setBackground(this.context.getResources().getDrawable(R.drawable.tab_selected_bg));
        } else {
            tabViewHolder.titleText.setTextColor(this.context.getResources().getColor(R.color.color_c3c3c3));
            tabViewHolder.titleText.setBackground(this.context.getResources().getDrawable(R.drawable.tab_normal_bg));
        }
        // Both branches set the colour and background, so this check decides how every tab finally
        // looks.
        if (this.selectedPosition == position) {
            tabViewHolder.titleText.setTextColor(this.context.getResources().getColor(R.color.white));
            tabViewHolder.titleText.setBackground(this.context.getResources().getDrawable(R.drawable.tab_selected_bg));
        } else {
            tabViewHolder.titleText.setTextColor(this.context.getResources().getColor(R.color.color_c3c3c3));
            tabViewHolder.titleText.setBackground(this.context.getResources().getDrawable(R.drawable.tab_normal_bg));
        }
        // A recycled view reuses its params; new params are built only when the view has none.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) tabViewHolder.itemView.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        // The first tab has no left margin and the last tab gets the full spacing on its right;
        // with half the spacing on each side elsewhere, neighbouring tabs sit itemSpacing apart. A
        // single tab takes the first-tab branch.
        if (position == 0) {
            layoutParams.leftMargin = 0;
            layoutParams.rightMargin = this.itemSpacing / 2;
        } else if (position == getItemCount() - 1) {
            layoutParams.leftMargin = this.itemSpacing / 2;
            layoutParams.rightMargin = this.itemSpacing;
        } else {
            layoutParams.leftMargin = this.itemSpacing / 2;
            layoutParams.rightMargin = this.itemSpacing / 2;
        }
        tabViewHolder.itemView.setLayoutParams(layoutParams);
        if (this.titles != null) {
            try {
                // Spaces are removed from the title, so "Hot Sale" shows as "HotSale".
                tabViewHolder.titleText.setText(this.titles.getString(position).replace(" ", ""));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
