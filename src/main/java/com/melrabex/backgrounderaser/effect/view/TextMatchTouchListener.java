/*
 * Touch handler for an effect item; it compares the item's label with the adapter's pendingText.
 */
package com.melrabex.backgrounderaser.effect.view;

import android.view.MotionEvent;
import android.view.View;

public final class TextMatchTouchListener implements View.OnTouchListener {
    public final EffectAdapter adapter;
    public final EffectAdapter.EffectViewHolder holder;

    /**
     * position is accepted but not stored.
     */
    public TextMatchTouchListener(EffectAdapter adapter, EffectAdapter.EffectViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // pendingText must be non-null, and the comparison ignores case.
        String text = this.holder.label.getText().toString();
        if (!this.adapter.pendingText.equalsIgnoreCase(text)) {
            int selectedPosition = this.adapter.selectedPosition;
        }
        // Returning false leaves the touch unconsumed, so the view's normal click and press
        // handling still runs.
        return false;
    }
}
