/*
 * Media player info listener that sets the main video view's background to transparent once the
 * first video frame renders; until then the view's own background covers the video area.
 */
package com.melrabex.backgrounderaser.activity;

import android.graphics.Color;
import android.media.MediaPlayer;

public final class PlayerInfoListener implements MediaPlayer.OnInfoListener {

    public final PlayerPreparedListener preparedListener;

    public PlayerInfoListener(PlayerPreparedListener playerPreparedListener) {
        this.preparedListener = playerPreparedListener;
    }

    @Override
    public final boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
            this.preparedListener.activity.main_mp4_view.setBackgroundColor(Color.TRANSPARENT);
        }
        // Returning true marks every info event as handled, not only the render-start one.
        return true;
    }
}
