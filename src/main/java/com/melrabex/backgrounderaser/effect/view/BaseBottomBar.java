/*
 * Base for horizontal item bars. Each constructor calls initView, which lets the subclass load its
 * data, inflates base_bottom_bar, and gives the data_list RecyclerView a horizontal layout manager
 * and the subclass's adapter.
 */
package com.melrabex.backgrounderaser.effect.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.melrabex.backgrounderaser.R;

public abstract class BaseBottomBar extends FrameLayout {

    public RecyclerView recyclerView;
    /**
     * Runs from the constructors, before any subclass field initializers have run. loadItems comes
     * first because getAdapter builds on the data it loads.
     */
    public final void initView() {
        loadItems();

        inflate(getContext(), R.layout.base_bottom_bar, this);
        recyclerView = findViewById(R.id.data_list);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // 水平滚动，设置 RecyclerView 滚动方向
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(getAdapter());
    }
    public BaseBottomBar(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public BaseBottomBar(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void loadItems(){}
    public abstract RecyclerView.Adapter getAdapter();
}
