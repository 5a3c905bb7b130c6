// The framework's media-service player: the Aliyun VOD player, with its state kept and its events handed to one listener.
package com.welderex.framework.repo.media

import com.aliyun.player.AliPlayer
import com.aliyun.player.IPlayer
import com.aliyun.player.source.UrlSource
import com.aliyun.player.source.VidAuth
import com.welderex.log.api.WelderexLogApi

class MediaServicePlayer {

    interface MediaPlayerListener {
        /** The source could not be set (an empty path or id). */
        fun onError()

        fun onPlaybackError(errorCode: Int, errorMsg: String?)

        fun onPrepared()

        fun onLoadingBegin()

        fun onLoadingProgress(percent: Int)

        fun onLoadingEnd()

        fun onCompletion()

        fun onSeekComplete()
    }

    val mediaPlayer: AliPlayer = AppMediaPlayerAliyunVodPlayer.invoke()

    var playerListener: MediaPlayerListener? = null

    /** The player's state as it reports it: 0 idle, 1 initialised, 2 prepared, 3 started, 4 paused, 5 stopped, 6 completed, 7 error. */
    var state = 0
        private set

    init {
        mediaPlayer.setOnStateChangedListener { newState -> state = newState }
        mediaPlayer.setOnPreparedListener { playerListener?.onPrepared() }
        mediaPlayer.setOnErrorListener { errorInfo ->
            state = STATE_ERROR
            playerListener?.onPlaybackError(errorInfo.code?.value ?: -1, errorInfo.msg)
        }
        mediaPlayer.setOnCompletionListener { playerListener?.onCompletion() }
        mediaPlayer.setOnSeekCompleteListener { playerListener?.onSeekComplete() }
        mediaPlayer.setOnLoadingStatusListener(object : IPlayer.OnLoadingStatusListener {
            override fun onLoadingBegin() {
                playerListener?.onLoadingBegin()
            }

            override fun onLoadingEnd() {
                playerListener?.onLoadingEnd()
            }

            override fun onLoadingProgress(percent: Int, netSpeed: Float) {
                playerListener?.onLoadingProgress(percent)
            }
        })
    }

    /**
     * Plays the VOD video [vid] with its play credential; [autoPlay] starts it once prepared and
     * [loop] replays it at the end (as the audio service sets both per source).
     */
    fun load(vid: String, playAuth: String, region: String?, autoPlay: Boolean, loop: Boolean) {
        if (vid.isEmpty()) {
            playerListener?.onError()
            return
        }
        val source = VidAuth()
        source.setVid(vid)
        source.setPlayAuth(playAuth)
        source.setRegion(region)
        mediaPlayer.stop()
        mediaPlayer.setDataSource(source)
        mediaPlayer.setLoop(loop)
        mediaPlayer.setAutoPlay(autoPlay)
        mediaPlayer.prepare()
    }

    /** Plays the saved file at [path]; [autoPlay] and [loop] as for [load]. */
    fun loadLocal(path: String, autoPlay: Boolean, loop: Boolean) {
        if (path.isEmpty()) {
            WelderexLogApi.error(TAG, "loadLocal() empty path")
            playerListener?.onError()
            return
        }
        val source = UrlSource()
        source.uri = path
        mediaPlayer.stop()
        mediaPlayer.setDataSource(source)
        mediaPlayer.setLoop(loop)
        mediaPlayer.setAutoPlay(autoPlay)
        mediaPlayer.prepare()
    }

    fun pause() {
        if (state == STATE_STARTED) mediaPlayer.pause()
    }

    fun seekTo(position: Long) {
        mediaPlayer.seekTo(position, IPlayer.SeekMode.Accurate)
    }

    /** The length of the loaded media in milliseconds. */
    fun duration(): Long = mediaPlayer.duration

    companion object {
        private const val TAG = "MediaPlayer2"
        const val STATE_STARTED = 3
        const val STATE_ERROR = 7
    }
}
