package welderex.hub

import com.welderex.asr.dao.player.AudioPlayer
import com.welderex.log.api.WelderexLogApi

/** Pauses and resumes an audio player when it loses and regains audio focus (the job of MultiTargetListener type 13). */
class PlayerFocusPauser(private val player: AudioPlayer) : Pausable {
    /** Pauses only while playing; any failure is logged and the media player reset. */
    override fun pause2() {
        WelderexLogApi.nLog("DaoAppAudioPlayer->pausePlayer()")
        try {
            if (player.isPlaying2()) {
                player.getMediaPlayer().pause()
                player.listener?.onAudioPause()
            }
        } catch (e: Exception) {
            WelderexLogApi.exception("DaoAppAudioPlayer", e)
            player.getMediaPlayer().reset()
        }
    }

    override fun resume() {
        WelderexLogApi.nLog("DaoAppAudioPlayer->playbackNow()")
        player.startPlayer2()
    }
}
