/*
 * Feeds a bar of effect cells into a RecyclerView, turning each EffectItem into a cell with an
 * icon, a label and a small marker view. onCreateViewHolder inflates the cell and sizes it from
 * the screen width. onBindViewHolder fills the cell, attaches a fresh touch listener and an
 * EffectItemClickListener, and recolours the four cutout-related rows. The shared fields
 * selectedPosition, selectedType and activeLevel drive that colouring, and the click listener
 * writes selectedPosition and sliderVisible and then asks for a full rebind. Because the AI_CUTOUT
 * row changes activeLevel while it is being bound, what is drawn depends on the order in which
 * RecyclerView binds rows.
 */
package com.melrabex.backgrounderaser.effect.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import com.melrabex.backgrounderaser.R;

import util.DensityUtil;

import java.util.List;

/**
 * Uses the raw RecyclerView.Adapter type, so binding receives a plain ViewHolder and casts it.
 * Only holders built by onCreateViewHolder may be passed in; any other class throws
 * ClassCastException.
 */
public final class EffectAdapter extends RecyclerView.Adapter {
    /**
     * Every create and bind call needs this non-null for inflation, drawables, colours and the
     * screen width, although the constructor accepts null.
     */
    public Context context;
    /**
     * Stays null until it is assigned from outside. EffectItemClickListener forwards clicks only
     * when it is set, and casts it to BottomBarSelectListener.
     */
    public EffectSelectListener listener;
    /**
     * Held by reference, not copied, so changes made to the list elsewhere appear only after a
     * notify call. getItemCount treats null as empty, but creation and binding read the list
     * without a null check.
     */
    public List<EffectItem> items;
    /**
     * Index of the last clicked row, -1 before any click. EffectItemClickListener writes it, and
     * during binding only the values 0 to 3 select a colouring branch.
     */
    public int selectedPosition = -1;
    /**
     * Toggled by UNBLUR clicks and cleared by EFFECT clicks in EffectItemClickListener; the
     * adapter's own methods do not read it.
     */
    public boolean sliderVisible = false;
    public String pendingText = "";
    /**
     * Values 1 to 4 pair with selectedPosition 0 to 3. A value left from an earlier selection
     * counts as off: with activeLevel 1 and selectedPosition now 2, the branch tests for 3, so the
     * next AI_CUTOUT bind treats the toggle as off and sets 3.
     */
    public int activeLevel = -1;
    /**
     * Null by default, which hides every marker. The marker follows this type, not
     * selectedPosition, so the two can point at different rows.
     */
    public EffectItem.EffectType selectedType;

    /**
     * Declares no methods; EffectItemClickListener casts the stored instance to
     * BottomBarSelectListener to reach the bar's event listener.
     */
    public interface EffectSelectListener {
    }

    /**
     * The constructor only hands the root view to the superclass. The four view fields stay null
     * until onCreateViewHolder looks them up, so holders must come from there.
     */
    public final class EffectViewHolder extends RecyclerView.ViewHolder {
        public View container;
        public ImageView icon;
        public TextView label;
        public ImageView selectedMark;

        public EffectViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Keeps both arguments as given, with no copy of the list and no check that either is
     * non-null.
     */
    public EffectAdapter(Context context, List<EffectItem> list) {
        this.context = context;
        this.items = list;
        if (list != null && context != null) {
            for (EffectItem effectItem : list) {
            }
        }
    }

    /**
     * Returns the default type for every position, so one layout and one holder kind serve all
     * rows and onCreateViewHolder ignores its viewType argument.
     */
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * Fills one cell in four steps: marker visibility from selectedType, label and icon from the
     * item's resources, new touch and click listeners, then tint and text colour for the four
     * cutout types from selectedPosition and activeLevel. Only the last step reads and writes
     * shared state.
     */
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        EffectViewHolder effectViewHolder = (EffectViewHolder) viewHolder;
        EffectItem effectItem = this.items.get(position);
        // The marker shows only when selectedType is set and equals this row's type. Checking null
        // first keeps it hidden even for an item whose type is also null.
        if (selectedType == null || selectedType != effectItem.type) {
            effectViewHolder.selectedMark.setVisibility(View.GONE);
        } else {
            effectViewHolder.selectedMark.setVisibility(View.VISIBLE);
        }
        // These resource values are the fallback look. For AI_CUTOUT, CUT_OUT, BACKGROUND and
        // MOTION the icon is replaced below whenever selectedPosition is 0 to 3.
        effectViewHolder.label.setText(effectItem.titleRes);
        effectViewHolder.icon.setImageResource(effectItem.iconRes);
        // Both listeners are created on every bind and capture the bind-time position. After the
        // list changes they match their rows again only once the rows are rebound, and the click
        // handler's notifyDataSetChanged forces that for all rows.
        effectViewHolder.itemView.setOnTouchListener(new TextMatchTouchListener(this, effectViewHolder, position));
        effectViewHolder.container.setOnClickListener(new EffectItemClickListener(this, position, effectItem, effectViewHolder));
        // Only these four types are recoloured below. For selectedPosition -1 or above 3, and for
        // every other type, the row keeps the iconRes image and whatever tint and text colour its
        // recycled view last had, because nothing here resets them.
        EffectItem.EffectType aiCutout = EffectItem.EffectType.AI_CUTOUT;
        EffectItem.EffectType cutOut = EffectItem.EffectType.CUT_OUT;
        EffectItem.EffectType background = EffectItem.EffectType.BACKGROUND;
        EffectItem.EffectType motion = EffectItem.EffectType.MOTION;
        // Icon and colours depend on the selected position and the AI cutout toggle kept in activeLevel
        int selected = this.selectedPosition;
        // Binding is order-dependent. The AI_CUTOUT row flips activeLevel between -1 and
        // selectedPosition + 1, and rows bound after it read the new value. For example, with
        // selectedPosition 1 and activeLevel -1, binding AI_CUTOUT sets 2, and a CUT_OUT row bound
        // next takes its R.drawable.bar_cut_out_selected branch. Rebinding AI_CUTOUT, as scrolling may do, flips the
        // value back.
        if (selected == 0) {
            // Branch for selectedPosition 0, where the toggle value is 1.
            if (effectItem.type == aiCutout) {
                // When selectedPosition is 0, AI_CUTOUT is the row that gets the R.color.pressed_color
                // values. At 1, 2 and 3 that row is CUT_OUT, BACKGROUND and MOTION. Every other
                // row uses R.color.transparent and R.color.bottom_bar_item_other when activeLevel matches, and R.color.bottom_bar_item_text_uncheck_color when
                // it doesn't.
                if (this.activeLevel == 1) {
                    // The toggle is already on, so AI_CUTOUT is drawn unchecked and activeLevel is
                    // reset to -1. Rows bound after it in this pass then take their unchecked look
                    // as well.
                    effectViewHolder.icon.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.bar_ai_cutout));
                    effectViewHolder.icon.setColorFilter(ContextCompat.getColor(this.context, R.color.bottom_bar_item_text_uncheck_color));
                    effectViewHolder.label.setTextColor(ContextCompat.getColor(this.context, R.color.bottom_bar_item_text_uncheck_color));
                    this.activeLevel = -1;
                } else {
                    // Only this branch swaps in bar_ai_cutout_selected. In branches 1 to 3 the
                    // AI_CUTOUT row keeps bar_ai_cutout and changes only its tint and text colour.
                    effectViewHolder.icon.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.bar_ai_cutout_selected));
                    effectViewHolder.icon.setColorFilter(ContextCompat.getColor(this.context, R.color.pressed_color));
                    effectViewHolder.label.setTextColor(ContextCompat.getColor(this.context, R.color.pressed_color));
                    this.activeLevel = 1;
                }
            }
            if (effectItem.type == cutOut) {
                if (this.activeLevel == 1) {
                    effectViewHolder.icon.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.bar_cut_out));
                    effectViewHolder.icon.setColorFilter(ContextCompat.getColor(this.context, R.color.transparent));
                    effectViewHolder.label.setTextColor(ContextCompat.getColor(this.context, R.color.bottom_bar_item_other));
                } else {
                    effectViewHolder.icon.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.bar_cut_out));
                    effectViewHolder.icon.setColorFilter(ContextCompat.getColor(this.context, R.color.bottom_bar_item_text_uncheck_color));
                    effectViewHolder.label.setTextColor(ContextCompat.getColor(this.context, R.color.bottom_bar_item_text_uncheck_color));
                }
            }
            if (effectItem.type == background) {
                if (this.activeLevel == 1) {
                    effectViewHolder.icon.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.bar_background));
                    effectViewHolder.icon.setColorFilter(ContextCompat.getColor(this.context, R.color.transparent));
                    effectViewHolder.label.setTextColor(ContextCompat.getColor(this.context, R.color.bottom_bar_item_other));
                } else {
                    effectViewHolder.icon.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.bar_background));
                    effectViewHolder.icon.setColorFilter(ContextCompat.getColor(this.context, R.color.bottom_bar_item_text_uncheck_color));
                    effectViewHolder.label.setTextColor(ContextCompat.getColor(this.context, R.color.bottom_bar_item_text_uncheck_color));
                }
            }
            if (effectItem.type == motion) {
                if (this.activeLevel == 1) {
                    effectViewHolder.icon.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.bar_motion));
                    effectViewHolder.icon.setColorFilter(ContextCompat.getColor(this.context, R.color.transparent));
                    effectViewHolder.label.setTextColor(ContextCompat.getColor(this.context, R.color.bottom_bar_item_other));
                } else {
                    effectViewHolder.icon.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.bar_motion));
                    effectViewHolder.icon.setColorFilter(ContextCompat.getColor(this.context, R.color.bottom_bar_item_text_uncheck_color));
                    effectViewHolder.label.setTextColor(ContextCompat.getColor(this.context, R.color.bottom_bar_item_text_uncheck_color));
                }
            }
        } else if (selected == 1) {
            if (effectItem.type == aiCutout) {
                // Here the AI_CUTOUT row looks the opposite of the state it leaves behind. When
                // the toggle was off, it is drawn with the transparent tint and
                // bottom_bar_item_other while switching it on. When the toggle was on, it is drawn
                // unchecked while switching it off.
                if (this.activeLevel == 2) {
                    effectViewHolder.icon.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.bar_ai_cutout));
                    effectViewHolder.icon.setColorFilter(ContextCompat.getColor(this.context, R.color.bottom_bar_item_text_uncheck_color));
                    effectViewHolder.label.setTextColor(ContextCompat.getColor(this.context, R.color.bottom_bar_item_text_uncheck_color));
                    this.activeLevel = -1;
                } else {
                    effectViewHolder.icon.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.bar_ai_cutout));
                    effectViewHolder.icon.setColorFilter(ContextCompat.getColor(this.context, R.color.transparent));
                    effectViewHolder.label.setTextColor(ContextCompat.getColor(this.context, R.color.bottom_bar_item_other));
                    this.activeLevel = 2;
                }
            }
            if (effectItem.type == cutOut) {
                if (this.activeLevel == 2) {
                    // bar_cut_out_selected appears only here, where selectedPosition is 1 and the
                    // toggle holds 2.
                    effectViewHolder.icon.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.bar_cut_out_selected));
                    effectViewHolder.icon.setColorFilter(ContextCompat.getColor(this.context, R.color.pressed_color));
                    effectViewHolder.label.setTextColor(ContextCompat.getColor(this.context, R.color.pressed_color));
                } else {
                    effectViewHolder.icon.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.bar_cut_out));
                    effectViewHolder.icon.setColorFilter(ContextCompat.getColor(this.context, R.color.bottom_bar_item_text_uncheck_color));
                    effectViewHolder.label.setTextColor(ContextCompat.getColor(this.context, R.color.bottom_bar_item_text_uncheck_color));
                }
            }
            if (effectItem.type == background) {
                if (this.activeLevel == 2) {
                    effectViewHolder.icon.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.bar_background));
                    effectViewHolder.icon.setColorFilter(ContextCompat.getColor(this.context, R.color.transparent));
                    effectViewHolder.label.setTextColor(ContextCompat.getColor(this.context, R.color.bottom_bar_item_other));
                } else {
                    effectViewHolder.icon.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.bar_background));
                    effectViewHolder.icon.setColorFilter(ContextCompat.getColor(this.context, R.color.bottom_bar_item_text_uncheck_color));
                    effectViewHolder.label.setTextColor(ContextCompat.getColor(this.context, R.color.bottom_bar_item_text_uncheck_color));
                }
            }
            if (effectItem.type == motion) {
                if (this.activeLevel == 2) {
                    effectViewHolder.icon.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.bar_motion));
                    effectViewHolder.icon.setColorFilter(ContextCompat.getColor(this.context, R.color.transparent));
                    effectViewHolder.label.setTextColor(ContextCompat.getColor(this.context, R.color.bottom_bar_item_other));
                } else {
                    effectViewHolder.icon.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.bar_motion));
                    effectViewHolder.icon.setColorFilter(ContextCompat.getColor(this.context, R.color.bottom_bar_item_text_uncheck_color));
                    effectViewHolder.label.setTextColor(ContextCompat.getColor(this.context, R.color.bottom_bar_item_text_uncheck_color));
                }
            }
        } else if (selected == 2) {
            if (effectItem.type == aiCutout) {
                if (this.activeLevel == 3) {
                    effectViewHolder.icon.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.bar_ai_cutout));
                    effectViewHolder.icon.setColorFilter(ContextCompat.getColor(this.context, R.color.bottom_bar_item_text_uncheck_color));
                    effectViewHolder.label.setTextColor(ContextCompat.getColor(this.context, R.color.bottom_bar_item_text_uncheck_color));
                    this.activeLevel = -1;
                } else {
                    effectViewHolder.icon.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.bar_ai_cutout));
                    effectViewHolder.icon.setColorFilter(ContextCompat.getColor(this.context, R.color.transparent));
                    effectViewHolder.label.setTextColor(ContextCompat.getColor(this.context, R.color.bottom_bar_item_other));
                    this.activeLevel = 3;
                }
            }
            if (effectItem.type == cutOut) {
                if (this.activeLevel == 3) {
                    effectViewHolder.icon.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.bar_cut_out));
                    effectViewHolder.icon.setColorFilter(ContextCompat.getColor(this.context, R.color.transparent));
                    effectViewHolder.label.setTextColor(ContextCompat.getColor(this.context, R.color.bottom_bar_item_other));
                } else {
                    effectViewHolder.icon.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.bar_cut_out));
                    effectViewHolder.icon.setColorFilter(ContextCompat.getColor(this.context, R.color.bottom_bar_item_text_uncheck_color));
                    effectViewHolder.label.setTextColor(ContextCompat.getColor(this.context, R.color.bottom_bar_item_text_uncheck_color));
                }
            }
            if (effectItem.type == background) {
                // BACKGROUND has no selected drawable in this branch: it keeps bar_background, and
                // only the filter and the label switch to pressed_color.
                if (this.activeLevel == 3) {
                    effectViewHolder.icon.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.bar_background));
                    effectViewHolder.icon.setColorFilter(ContextCompat.getColor(this.context, R.color.pressed_color));
                    effectViewHolder.label.setTextColor(ContextCompat.getColor(this.context, R.color.pressed_color));
                } else {
                    effectViewHolder.icon.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.bar_background));
                    effectViewHolder.icon.setColorFilter(ContextCompat.getColor(this.context, R.color.bottom_bar_item_text_uncheck_color));
                    effectViewHolder.label.setTextColor(ContextCompat.getColor(this.context, R.color.bottom_bar_item_text_uncheck_color));
                }
            }
            if (effectItem.type == motion) {
                if (this.activeLevel == 3) {
                    effectViewHolder.icon.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.bar_motion));
                    effectViewHolder.icon.setColorFilter(ContextCompat.getColor(this.context, R.color.transparent));
                    effectViewHolder.label.setTextColor(ContextCompat.getColor(this.context, R.color.bottom_bar_item_other));
                } else {
                    effectViewHolder.icon.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.bar_motion));
                    effectViewHolder.icon.setColorFilter(ContextCompat.getColor(this.context, R.color.bottom_bar_item_text_uncheck_color));
                    effectViewHolder.label.setTextColor(ContextCompat.getColor(this.context, R.color.bottom_bar_item_text_uncheck_color));
                }
            }
        } else if (selected == 3) {
            if (effectItem.type == aiCutout) {
                // Trace with selectedPosition 3, activeLevel -1 and rows bound in the order
                // AI_CUTOUT, CUT_OUT, BACKGROUND, MOTION. AI_CUTOUT sets 4, CUT_OUT and BACKGROUND
                // see 4 and take the transparent tint, and MOTION sees 4 and takes
                // bar_motion_selected with pressed_color. A second pass flips AI_CUTOUT back to
                // -1, and all four rows draw unchecked.
                if (this.activeLevel == 4) {
                    effectViewHolder.icon.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.bar_ai_cutout));
                    effectViewHolder.icon.setColorFilter(ContextCompat.getColor(this.context, R.color.bottom_bar_item_text_uncheck_color));
                    effectViewHolder.label.setTextColor(ContextCompat.getColor(this.context, R.color.bottom_bar_item_text_uncheck_color));
                    this.activeLevel = -1;
                } else {
                    effectViewHolder.icon.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.bar_ai_cutout));
                    effectViewHolder.icon.setColorFilter(ContextCompat.getColor(this.context, R.color.transparent));
                    effectViewHolder.label.setTextColor(ContextCompat.getColor(this.context, R.color.bottom_bar_item_other));
                    this.activeLevel = 4;
                }
            }
            if (effectItem.type == cutOut) {
                if (this.activeLevel == 4) {
                    effectViewHolder.icon.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.bar_cut_out));
                    effectViewHolder.icon.setColorFilter(ContextCompat.getColor(this.context, R.color.transparent));
                    effectViewHolder.label.setTextColor(ContextCompat.getColor(this.context, R.color.bottom_bar_item_other));
                } else {
                    effectViewHolder.icon.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.bar_cut_out));
                    effectViewHolder.icon.setColorFilter(ContextCompat.getColor(this.context, R.color.bottom_bar_item_text_uncheck_color));
                    effectViewHolder.label.setTextColor(ContextCompat.getColor(this.context, R.color.bottom_bar_item_text_uncheck_color));
                }
            }
            if (effectItem.type == background) {
                if (this.activeLevel == 4) {
                    effectViewHolder.icon.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.bar_background));
                    effectViewHolder.icon.setColorFilter(ContextCompat.getColor(this.context, R.color.transparent));
                    effectViewHolder.label.setTextColor(ContextCompat.getColor(this.context, R.color.bottom_bar_item_other));
                } else {
                    effectViewHolder.icon.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.bar_background));
                    effectViewHolder.icon.setColorFilter(ContextCompat.getColor(this.context, R.color.bottom_bar_item_text_uncheck_color));
                    effectViewHolder.label.setTextColor(ContextCompat.getColor(this.context, R.color.bottom_bar_item_text_uncheck_color));
                }
            }
            if (effectItem.type == motion) {
                if (this.activeLevel == 4) {
                    // bar_motion_selected is used only here, when selectedPosition is 3 and the
                    // toggle holds 4.
                    effectViewHolder.icon.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.bar_motion_selected));
                    effectViewHolder.icon.setColorFilter(ContextCompat.getColor(this.context, R.color.pressed_color));
                    effectViewHolder.label.setTextColor(ContextCompat.getColor(this.context, R.color.pressed_color));
                } else {
                    effectViewHolder.icon.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.bar_motion));
                    effectViewHolder.icon.setColorFilter(ContextCompat.getColor(this.context, R.color.bottom_bar_item_text_uncheck_color));
                    effectViewHolder.label.setTextColor(ContextCompat.getColor(this.context, R.color.bottom_bar_item_text_uncheck_color));
                }
            }
        }
    }

    /**
     * Inflates one cell and sets its width from the screen. With six or more items each cell gets
     * a sixth of the width; with fewer items the cells share the full width equally.
     */
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Passing the parent with attachToRoot false gives the root view layout params from the
        // RecyclerView without adding it to the parent. The width assignment below relies on those
        // params.
        View itemView = LayoutInflater.from(this.context).inflate(R.layout.item_effect_bar, viewGroup, false);
        EffectViewHolder effectViewHolder = new EffectViewHolder(itemView);
        effectViewHolder.container = itemView.findViewById(R.id.item_root);
        effectViewHolder.label = itemView.findViewById(R.id.item_name);
        effectViewHolder.icon = itemView.findViewById(R.id.item_image);
        effectViewHolder.selectedMark = itemView.findViewById(R.id.redpoint);
        // For example, on a 1080-pixel-wide screen, eight items give each cell 180 pixels, so six
        // cells span the screen; with four items each cell gets 270.
        if (this.items.size() >= 6) {
            itemView.getLayoutParams().width = (int) (((float) DensityUtil.getScreenWidth(this.context)) / 6.0f);
        } else {
            // Integer division drops the remainder: 1000 / 3 gives 333 with one pixel unused. The
            // divisor is at least 1 here because RecyclerView requests no holders while
            // getItemCount returns 0.
            itemView.getLayoutParams().width = DensityUtil.getScreenWidth(this.context) / this.items.size();
        }
        return effectViewHolder;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        // A null list reports no rows, so RecyclerView never creates or binds a cell for it.
        return items == null ? 0 : items.size();
    }
}
