/*
 * An ImageView that implements Checkable by keeping a boolean and adding
 * android.R.attr.state_checked to its drawable state while checked, so state-list drawables can
 * switch appearance. setChecked and toggle trigger a drawable-state refresh only when the value
 * actually changes.
 */
package com.melrabex.backgrounderaser.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;
import android.widget.ImageView;

public class CheckableImageView extends ImageView implements Checkable {
    public static final int[] CHECKED_STATE_SET = new int[] {
            android.R.attr.state_checked
    };

    public CheckableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean checked = false;

    @Override
    public final int[] onCreateDrawableState(int extraSpace) {
        // Asks the parent for one extra free slot so mergeDrawableStates has room to append
        // state_checked.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked()) {
            View.mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        }
        return drawableState;
    }

    @Override
    public final boolean isChecked() {
        return checked;
    }

    @Override
    public final void toggle() {
        setChecked(!checked);
    }

    @Override
    public void setChecked(boolean checked) {
        if (this.checked == checked) {
            return;
        }

        this.checked = checked;
        refreshDrawableState();
    }
}
