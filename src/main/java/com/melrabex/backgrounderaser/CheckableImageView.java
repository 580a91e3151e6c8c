/*
 * An ImageView that keeps a checked flag and reports it as the platform's checked drawable state,
 * so state-list drawables and tints on it can switch when the flag changes.
 */
package com.melrabex.backgrounderaser;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.ImageView;

/**
 * 支持选中状态的 ImageView
 */
public class CheckableImageView extends ImageView implements Checkable {
    private static final int[] checkedState = { android.R.attr.state_checked };

    private boolean checked;

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    public CheckableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // Asks for one spare slot so mergeDrawableStates has room to append the checked state.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);

        if (isChecked()) {
            mergeDrawableStates(drawableState, CheckableImageView.checkedState);
        }

        return drawableState;
    }

    @Override
    public void setChecked(boolean checked) {
        // Returning early on an unchanged value avoids rebuilding the drawable state for nothing.
        if (this.checked == checked) {
            return;
        }

        this.checked = checked;
        refreshDrawableState();
    }
}
