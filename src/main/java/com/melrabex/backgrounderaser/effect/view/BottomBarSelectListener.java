package com.melrabex.backgrounderaser.effect.view;

/**
 * The bar adapter's selection listener: it leads a tapped item back to the bar that owns it.
 */
public final class BottomBarSelectListener implements EffectAdapter.EffectSelectListener {
    public final NormalBottomBar bottomBar;

    public BottomBarSelectListener(NormalBottomBar bottomBar) {
        this.bottomBar = bottomBar;
    }
}
