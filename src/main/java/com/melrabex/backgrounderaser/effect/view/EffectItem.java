/*
 * A BarItem tagged with an EffectType; EffectAdapter and EffectItemClickListener branch on that
 * tag for the marker, icons, colours and slider state.
 */
package com.melrabex.backgrounderaser.effect.view;

import model.BarItem;

public final class EffectItem extends BarItem {
    public EffectType type;

    public enum EffectType {
        BLUR,
        UNBLUR,
        AI_CUTOUT,
        CUT_OUT,
        BACKGROUND,
        MOTION,
        INVERT,
        EFFECT,
        BRUSH,
        COLOR,
        SHAPEBLUR
    }
}
