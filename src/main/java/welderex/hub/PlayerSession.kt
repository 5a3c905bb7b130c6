// The media service's player session: one Aliyun player, the state it reports, and its events handed to the listeners.
package welderex.hub

import com.aliyun.player.AliPlayer
import com.aliyun.player.IPlayer

class PlayerSession {
    val tag: String = PlayerSession::class.java.simpleName

    var listeners: ArrayList<PlayerListener2>? = null

    /** The player's state as it reports it: 0 idle, 1 initialised, 2 prepared, 3 started, 4 paused, 5 stopped, 6 completed, 7 error. */
    var state = 0

    /** The player; setting one hands its events to [listeners]. */
    var player: AliPlayer? = null
        set(value) {
            field = value
            value?.setOnStateChangedListener { newState -> state = newState }
            value?.setOnPreparedListener { listeners?.forEach { it.onPrepared() } }
            value?.setOnCompletionListener { listeners?.forEach { it.onCompletion() } }
            value?.setOnSeekCompleteListener { listeners?.forEach { it.onSeekComplete() } }
            value?.setOnLoadingStatusListener(object : IPlayer.OnLoadingStatusListener {
                override fun onLoadingBegin() {
                    listeners?.forEach { it.onLoadingBegin() }
                }

                override fun onLoadingEnd() {
                    listeners?.forEach { it.onLoadingEnd() }
                }

                override fun onLoadingProgress(percent: Int, netSpeed: Float) {
                    listeners?.forEach { it.onLoadingProgress(percent) }
                }
            })
        }

    fun seekTo(position: Long) {
        player?.seekTo(position, IPlayer.SeekMode.Accurate)
    }

    /** The length of the loaded media in milliseconds, 0 without a player. */
    fun getDuration(): Long = player?.duration ?: 0L
}
