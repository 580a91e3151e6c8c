package com.melrabex.backgrounderaser.activity;

import android.media.MediaPlayer;

public final class PlayerInfoListener implements MediaPlayer.OnInfoListener {

    public final PlayerPreparedListener preparedListener;

    public PlayerInfoListener(PlayerPreparedListener playerPreparedListener) {
        this.preparedListener = playerPreparedListener;
    }

    @Override
    public final boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
        // 3 = MEDIA_INFO_VIDEO_RENDERING_START
        if (what == 3) {
            this.preparedListener.activity.main_mp4_view.setBackgroundColor(0);
        }
        // True marks every info event as handled.
        return true;
    }
}
