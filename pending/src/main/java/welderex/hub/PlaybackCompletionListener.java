/*
 * On playback completion, logs a debug message and sends an "audioPlayerFinishedPlaying" event
 * carrying the current state through the player's callback.
 */
package welderex.hub;

import android.media.MediaPlayer;

public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final AudioPlayerEngine owner;

    public PlaybackCompletionListener(AudioPlayerEngine owner) {
        this.owner = owner;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        AudioPlayer player = this.owner.player;
        ((SessionLogger) player.callback).log(SoundDefs.LogLevel.DBG, "Playback completed.");
        // The callback is cast both to SessionLogger and to PlayerSession, so it must be both, or
        // a ClassCastException is thrown.
        PlayerSession session = (PlayerSession) player.callback;
        session.sendEvent(session.getState(), "audioPlayerFinishedPlaying");
    }
}
