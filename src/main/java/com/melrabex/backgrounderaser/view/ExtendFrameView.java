/*
 * A FrameLayout base whose constructor stores the context, then calls initView and then initData.
 * Both are empty here, so subclasses override them to build their views and load data.
 */
package com.melrabex.backgrounderaser.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ExtendFrameView extends FrameLayout {

    public Context context;

    public ExtendFrameView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExtendFrameView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
        initData();
    }

    public void initView() {
    }

    public void initData() {
    }
}
