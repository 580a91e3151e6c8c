package com.melrabex.backgrounderaser.effect.view;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import java.util.ArrayList;

/**
 * Holds the bottom bar entries. The single shared instance is created lazily by
 * NormalBottomBar.loadItems.
 */
public final class BottomBarItems {

    public ArrayList<EffectItem> items;

    /**
     * The insertion order is the order the entries appear in the bar.
     */
    public BottomBarItems() {
        items = new ArrayList<>();
        items.add(createItem(2131886179, 2131231058, EffectItem.EffectType.AI_CUTOUT));
        items.add(createItem(2131886182, 2131231066, EffectItem.EffectType.CUT_OUT));
        items.add(createItem(2131886180, 2131231060, EffectItem.EffectType.BACKGROUND));
        items.add(createItem(2131886183, 2131231072, EffectItem.EffectType.MOTION));
    }

    public final EffectItem createItem(@StringRes int titleRes, @DrawableRes int iconRes, EffectItem.EffectType type) {
        EffectItem effectItem = new EffectItem();
        effectItem.titleRes = titleRes;
        effectItem.iconRes = iconRes;
        effectItem.type = type;
        return effectItem;
    }

    public static BottomBarItems instance;

}
