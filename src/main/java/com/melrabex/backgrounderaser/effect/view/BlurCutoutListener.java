/*
 * Links the blur effect list adapter back to the BlurCutoutView that holds it.
 */
package com.melrabex.backgrounderaser.effect.view;

import app.adapter.BlurEffectAdapter;

public final class BlurCutoutListener implements BlurEffectAdapter.Listener {

    public final BlurCutoutView blurView;

    public BlurCutoutListener(BlurCutoutView blurView) {
        this.blurView = blurView;
    }
}
