/*
 * Runnable that bounces the main_new_icon view down 35 pixels and back, then reposts itself on the
 * given handler one second later, so the bounce repeats with no end condition of its own.
 */
package com.melrabex.backgrounderaser.activity;

import android.animation.ObjectAnimator;
import android.os.Handler;

import com.melrabex.backgrounderaser.R;
import com.melrabex.backgrounderaser.core.ui.screen.home.MainActivity;

public final class BannerAnimator implements Runnable {

    public final MainActivity activity;
    public final Handler handler;

    public BannerAnimator(MainActivity mainActivity, Handler handler) {
        this.activity = mainActivity;
        this.handler = handler;
    }

    @Override
    public final void run() {
        // Keyframes 0, 35 and 0 move the icon down and return it to rest within one 1000 ms run.
        ObjectAnimator animator = ObjectAnimator.ofFloat(this.activity.findViewById(R.id.main_new_icon), "translationY", 0.0f, 35.0f, 0.0f);
        animator.setDuration(1000);
        animator.start();
        // Repeat the bounce every second
        this.handler.postDelayed(this, 1000);
    }
}
