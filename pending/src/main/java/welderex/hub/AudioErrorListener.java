/*
 * Handles a MediaPlayer error for a DaoAppAudioPlayer. It logs the what and extra codes and tells
 * the player's audio listener if one is set. Then, whatever happened, it resets the MediaPlayer
 * and the player's own state, in that order.
 */
package welderex.hub;

import android.media.MediaPlayer;

import com.welderex.log.api.WelderexLogApi;

public final class AudioErrorListener implements MediaPlayer.OnErrorListener {
    public final DaoAppAudioPlayer player;

    public AudioErrorListener(DaoAppAudioPlayer player) {
        this.player = player;
    }

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        DaoAppAudioPlayer audioPlayer = this.player;
        NullChecks.g(audioPlayer, "");
        WelderexLogApi.INSTANCE.nLog("DaoAppAudioPlayer->playAudio()->onError() what=" + what + " extra=" + extra);
        try {
            AudioPlaybackListener audioPlaybackListener = audioPlayer.audioListener;
            if (audioPlaybackListener != null) {
                audioPlaybackListener.onAudioError();
            }
            // Returning true marks the error as handled, so Android does not go on to call the
            // completion listener. An exception from the listener is logged and gives the same
            // true.
            return true;
        } catch (Exception e) {
            WelderexLogApi.INSTANCE.exception("DaoAppAudioPlayer", e);
            return true;
        } finally {
            audioPlayer.getMediaPlayer().reset();
            audioPlayer.resetState();
        }
    }
}
