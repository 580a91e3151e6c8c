/*
 * Holds the fixed set of bottom bar entries; each entry is a title string, an icon drawable and an
 * EffectType.
 */
package com.melrabex.backgrounderaser.effect.view;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import com.melrabex.backgrounderaser.R;

import java.util.ArrayList;

public final class BottomBarItems {

    public ArrayList<EffectItem> items;

    /**
     * Four entries in a fixed order (AI cutout, cut out, background, motion), so index 0 is AI
     * cutout.
     */
    public BottomBarItems() {
        items = new ArrayList<>();
        items.add(createItem(R.string.bar_ai_cutout, R.drawable.bar_ai_cutout, EffectItem.EffectType.AI_CUTOUT));
        items.add(createItem(R.string.bar_cut_out, R.drawable.bar_cut_out, EffectItem.EffectType.CUT_OUT));
        items.add(createItem(R.string.bar_background, R.drawable.bar_background, EffectItem.EffectType.BACKGROUND));
        items.add(createItem(R.string.bar_motion, R.drawable.bar_motion, EffectItem.EffectType.MOTION));
    }

    public final EffectItem createItem(@StringRes int titleRes, @DrawableRes int iconRes, EffectItem.EffectType type) {
        EffectItem effectItem = new EffectItem();
        effectItem.titleRes = titleRes;
        effectItem.iconRes = iconRes;
        effectItem.type = type;
        return effectItem;
    }

    /**
     * Shared instance, null until NormalBottomBar.loadItems creates it; every bar then uses this
     * same items list.
     */
    public static BottomBarItems instance;

}
