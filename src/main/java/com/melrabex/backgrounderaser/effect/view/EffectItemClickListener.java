/*
 * Handles a tap on an effect cell. UNBLUR toggles the adapter's sliderVisible flag and EFFECT
 * clears it. Every tap records the row as selectedPosition and rebinds all rows, and the item is
 * then passed to the screen's onBottomItemSelected when the adapter has a listener.
 */
package com.melrabex.backgrounderaser.effect.view;

import android.view.View;

import com.melrabex.backgrounderaser.effect.activity.BgBlurActivity;

import java.util.Objects;

public final class EffectItemClickListener implements View.OnClickListener {
    public final EffectAdapter adapter;
    public final int position;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (this.adapter.items.get(this.position).type == EffectItem.EffectType.UNBLUR) {
            // Turning the slider off skips the notify here, but the unconditional
            // notifyDataSetChanged below rebinds all rows anyway.
            if (adapter.sliderVisible) {
                adapter.sliderVisible = false;
            } else {
                adapter.sliderVisible = true;
                adapter.notifyDataSetChanged();
            }
        } else if (this.adapter.items.get(this.position).type == EffectItem.EffectType.EFFECT) {
            adapter.sliderVisible = false;
            adapter.notifyDataSetChanged();
        }
        Objects.requireNonNull(this.adapter);
        Objects.requireNonNull(this.adapter);
        adapter.selectedPosition = this.position;
        adapter.notifyDataSetChanged();
        EffectAdapter.EffectSelectListener effectSelectListener = adapter.listener;
        if (effectSelectListener != null) {
            EffectItem effectItem = adapter.items.get(this.position);
            // Both casts throw ClassCastException unless the listener is a BottomBarSelectListener
            // and the bar's listener is a BgBlurActivity.
            NormalBottomBar.BottomEventListener bottomEventListener = ((BottomBarSelectListener) effectSelectListener).bottomBar.listener;
            if (bottomEventListener != null) {
                ((BgBlurActivity) bottomEventListener).onBottomItemSelected(effectItem);
            }
        }
    }

    /**
     * Only the adapter and the position are kept; the item is read from the list again at click
     * time.
     */
    public EffectItemClickListener(EffectAdapter effectAdapter, int position, EffectItem effectItem, EffectAdapter.EffectViewHolder effectViewHolder) {
        this.adapter = effectAdapter;
        this.position = position;
    }
}
