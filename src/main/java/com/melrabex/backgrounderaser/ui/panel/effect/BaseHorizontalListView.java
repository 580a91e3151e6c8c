/*
 * Base for horizontal lists: each constructor runs the onInit hook, then inflates the layout into
 * this frame, finds its RecyclerView and gives it a horizontal LinearLayoutManager and the adapter
 * from getAdapter.
 */
package com.melrabex.backgrounderaser.ui.panel.effect;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrabex.backgrounderaser.R;

public abstract class BaseHorizontalListView extends FrameLayout {
    public BaseHorizontalListView(Context context) {
        super(context);
        this.init();
    }

    public BaseHorizontalListView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.init();
    }

    public BaseHorizontalListView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.init();
    }

    private void init() {
        this.onInit();
        this.initViews();
    }

    private void initViews() {
        inflate(this.getContext(), R.layout.xml_hs_gfxj_gtyytrgfw_anjb, this);
        this.recyclerView = this.findViewById(R.id.id_hs_ifyf_qnxy);
        Context context = this.getContext();
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        this.recyclerView.setLayoutManager(manager);
        this.recyclerView.setAdapter(this.getAdapter());
    }

    /**
     * Called from the superclass constructor, before a subclass's own field initializers have run,
     * so the returned adapter cannot depend on them.
     */
    protected abstract RecyclerView.Adapter getAdapter();

    public void onInit() {
    }

    protected RecyclerView recyclerView;
}
