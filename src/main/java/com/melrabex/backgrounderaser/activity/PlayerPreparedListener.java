/*
 * Once the player is prepared, attaches the render-start listener and starts looping playback; the
 * info listener receives this object so it can reach the activity's video view.
 */
package com.melrabex.backgrounderaser.activity;

import android.media.MediaPlayer;

import com.melrabex.backgrounderaser.core.ui.screen.home.MainActivity;

public final class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {

    public final MainActivity activity;

    public PlayerPreparedListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        mediaPlayer.setOnInfoListener(new PlayerInfoListener(this));
        mediaPlayer.start();
        mediaPlayer.setLooping(true);
    }
}
