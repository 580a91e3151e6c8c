/*
 * An animation listener whose three callbacks do nothing, for places that must pass a listener but
 * need no events.
 */
package app.eraser;

import android.view.animation.Animation;

public final class EmptyAnimationListener implements Animation.AnimationListener {
    public void onAnimationEnd(Animation animation) {
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationStart(Animation animation) {
    }
}
