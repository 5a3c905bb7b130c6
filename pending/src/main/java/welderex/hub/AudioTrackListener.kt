package welderex.hub

import android.media.AudioTrack

import com.welderex.log.api.WelderexLogApi

class AudioTrackListener(private val player: DaoAppAudioTrackPlayer) : AudioTrack.OnPlaybackPositionUpdateListener {
    /**
     * Reaching the marker is treated as the end of the audio. Nothing is called if no callback is
     * set.
     */
    override fun onMarkerReached(track: AudioTrack?) {
        WelderexLogApi.debug("DaoAppAudioTrackPlayer", "onMarkerReached() onAudioEnd()")
        player.audioCallback?.onAudioEnd()
    }

    /**
     * Periodic position updates are ignored.
     */
    override fun onPeriodicNotification(track: AudioTrack?) {
    }
}
