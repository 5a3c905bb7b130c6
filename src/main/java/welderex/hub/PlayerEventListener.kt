/*
 * Callback contract for a player's start, stop, error, snapshot, loading, seek and track events.
 * Track details use the Aliyun player's TrackInfo type. No method has a default body, so an
 * implementer must override all twelve.
 */
package welderex.hub

import android.graphics.Bitmap

import com.aliyun.player.nativeclass.TrackInfo

interface PlayerEventListener {
    fun onStart()

    fun onStop()

    fun onError(code: Int, message: String?)

    fun onSnapshot(bitmap: Bitmap?, width: Int, height: Int)

    fun onCompletion()

    fun onLoadingBegin()

    fun onLoadingEnd()

    fun onLoadingProgress(percent: Int)

    fun onPrepared()

    fun onSeekComplete()

    fun onTrackChanged(track: TrackInfo?)

    fun onTrackReady(formats: List<TrackInfo?>?, selected: TrackInfo?)
}
