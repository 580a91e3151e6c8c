/*
 * Bottom bar backed by the shared BottomBarItems list. loadItems runs from the base constructor
 * and picks up that list, getAdapter wraps the list in an EffectAdapter with position 0 selected,
 * and later calls change the selected position or the highlighted type on that adapter.
 */
package com.melrabex.backgrounderaser.effect.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Objects;

public class NormalBottomBar extends BaseBottomBar {

    /**
     * Assigned during the super constructor through loadItems. The field has no initializer, so
     * that value is not overwritten when the subclass constructor runs.
     */
    public ArrayList<EffectItem> items;


    public void setOnBottomEventListener(BottomEventListener listener) {
        this.listener = listener;
    }

    public BottomEventListener listener;

    public interface BottomEventListener {
        void onBottomItemSelected(EffectItem effectItem);
    }

    public NormalBottomBar(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NormalBottomBar(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }



    @Override
    public final void loadItems() {
        Context context = getContext();
        // 单例，双重检查加锁
        if (BottomBarItems.instance == null) {
            synchronized (BottomBarItems.class) {
                if (BottomBarItems.instance == null) {
                    context.getApplicationContext();
                    BottomBarItems.instance = new BottomBarItems();
                }
            }
        }
        // items refers to the shared list, so changing it changes the data of every bar.
        items = BottomBarItems.instance.items;
    }

    /**
     * Throws if the attached adapter is missing or is not an EffectAdapter; otherwise it has no
     * effect.
     */
    public final void verifyAdapter() {
        Objects.requireNonNull((EffectAdapter) recyclerView.getAdapter());
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        // Each call builds a fresh adapter with position 0 selected.
        EffectAdapter adapter = new EffectAdapter(getContext(), items);
        adapter.listener = new BottomBarSelectListener(this);
        adapter.selectedPosition = 0;
        adapter.notifyDataSetChanged();
        return adapter;
    }
    /**
     * Requires initView to have attached an EffectAdapter. position is stored as given, with no
     * range check.
     */
    public void setClickItem(int position) {
        EffectAdapter adapter = (EffectAdapter) recyclerView.getAdapter();
        adapter.selectedPosition = position;
        adapter.notifyDataSetChanged();
    }

    /**
     * Sets the type only when none is set; once one is set, only null clears it and any other type
     * is ignored. For example, MOTION then BACKGROUND leaves MOTION, and a following null clears
     * it.
     */
    public void setShouldShowRedPointActionItem(EffectItem.EffectType effectType) {
        EffectAdapter adapter = (EffectAdapter) recyclerView.getAdapter();
        if (adapter.selectedType == null) {
            adapter.selectedType = effectType;
            adapter.notifyDataSetChanged();
        } else {
            if(effectType == null){
                adapter.selectedType = null;
                adapter.notifyDataSetChanged();
            }
        }
    }

}
