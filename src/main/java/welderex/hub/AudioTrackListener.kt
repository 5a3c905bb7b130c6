/*
 * Forwards an AudioTrack marker callback to the player's listener as end of audio, logging first;
 * a null listener is skipped, and periodic notifications do nothing.
 */
package welderex.hub

import android.media.AudioTrack

import com.welderex.log.api.WelderexLogApi

class AudioTrackListener(private val player: AudioTrackPlayer) : AudioTrack.OnPlaybackPositionUpdateListener {
    override fun onMarkerReached(track: AudioTrack?) {
        WelderexLogApi.debug("DaoAppAudioTrackPlayer", "onMarkerReached() onAudioEnd()")
        player.listener?.onAudioEnd()
    }

    override fun onPeriodicNotification(track: AudioTrack?) {
    }
}
