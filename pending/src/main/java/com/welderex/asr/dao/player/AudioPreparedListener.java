package com.welderex.asr.dao.player;

import android.media.MediaPlayer;

import com.welderex.audio.AudioFocusClient;

public final class AudioPreparedListener implements MediaPlayer.OnPreparedListener {

    public final AudioPlayer audioPlayer;

    public AudioPreparedListener(AudioPlayer audioPlayer) {
        this.audioPlayer = audioPlayer;
    }

    @Override
    public final void onPrepared(MediaPlayer mp) {
        audioPlayer.isPrepared = true;
        AudioFocusClient.requestAudioFocusDefault(audioPlayer, 2, new DaoAppAudioPlayer$requestAudioFocus$1(audioPlayer), 2);
    }
}
