/*
 * Registered by AudioPlayer.prepareAudio; when async preparation ends, it marks the player
 * prepared and starts playback with focus gain 2.
 */
package com.welderex.asr.dao.player;

import android.media.MediaPlayer;


public final class AudioPreparedListener implements MediaPlayer.OnPreparedListener {

    public final AudioPlayer audioPlayer;

    public AudioPreparedListener(AudioPlayer audioPlayer) {
        this.audioPlayer = audioPlayer;
    }

    @Override
    public final void onPrepared(MediaPlayer mp) {
        audioPlayer.isPrepared = true;
        audioPlayer.requestFocusAndPlay(2);
    }
}
