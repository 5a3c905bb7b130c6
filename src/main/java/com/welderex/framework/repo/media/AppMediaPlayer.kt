// The lesson video page's player: the Aliyun VOD player, its state kept and its events handed to the page.
package com.welderex.framework.repo.media

import com.aliyun.player.AliPlayer
import com.aliyun.player.IPlayer
import com.aliyun.player.nativeclass.TrackInfo
import com.aliyun.player.source.UrlSource
import com.aliyun.player.source.VidAuth
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.lib.lesson.repo.media.LessonVideoPlayFragment
import com.welderex.log.api.WelderexLogApi
import welderex.hub.MediaEventListener
import welderex.hub.AppMediaPlayerListener

class AppMediaPlayer {

    val logTag: String by lazy { AppMediaPlayerTag.invoke() }

    /** Told of preparing, loading, seeks, completion and errors. */
    var mediaPlayerListener: AppMediaPlayerListener? = null

    /** The page that shows this player; when it is the lesson video page it also gets the tracks and snapshots. */
    var mediaEventListener: MediaEventListener? = null

    val lessonFragment: LessonVideoPlayFragment?
        get() = mediaEventListener as? LessonVideoPlayFragment

    /** The player's state as it reports it: 0 idle, 1 initialised, 2 prepared, 3 started, 4 paused, 5 stopped, 6 completed, 7 error. */
    var state = 0
        private set

    private val aliPlayer: AliPlayer by lazy { AppMediaPlayerAliyunVodPlayer.invoke().also { attach(it) } }

    fun player(): AliPlayer = aliPlayer

    private fun attach(p: AliPlayer) {
        p.setOnStateChangedListener { newState -> state = newState }
        p.setOnPreparedListener {
            WelderexLogApi.debug(logTag, "onPrepared()")
            mediaPlayerListener?.onPrepared()
            // The SD track is preferred; otherwise the current one stays.
            val current = p.currentTrack(TrackInfo.Type.TYPE_VOD)
            val tracks = p.mediaInfo?.trackInfos
            val selected = tracks?.firstOrNull { "SD".equals(it.vodDefinition, ignoreCase = true) } ?: current
            if (tracks != null && selected != null) p.selectTrack(selected.index)
            lessonFragment?.let { page ->
                page.ui.llLoading.visibility = android.view.View.GONE
                page.trackList = tracks?.toMutableList()
                page.updateDefinitionText(selected)
            }
        }
        p.setOnErrorListener { errorInfo ->
            state = 7
            mediaPlayerListener?.onError(errorInfo.code?.value ?: -1, errorInfo.msg)
        }
        p.setOnCompletionListener { mediaPlayerListener?.onCompletion() }
        p.setOnSeekCompleteListener { mediaPlayerListener?.onSeekComplete() }
        p.setOnLoadingStatusListener(object : IPlayer.OnLoadingStatusListener {
            override fun onLoadingBegin() {
                mediaPlayerListener?.onLoadingBegin()
            }

            override fun onLoadingEnd() {
                mediaPlayerListener?.onLoadingEnd()
            }

            override fun onLoadingProgress(percent: Int, netSpeed: Float) {
                mediaPlayerListener?.onLoadingProgress(percent)
            }
        })
        p.setOnSnapShotListener { bitmap, _, _ -> lessonFragment?.onSnapshotReady(bitmap) }
    }

    /** Plays the file or address [url]; [autoPlay] starts it once prepared. */
    fun setUrlSource(url: String, autoPlay: Boolean) {
        val source = UrlSource()
        source.uri = url
        aliPlayer.stop()
        aliPlayer.setDataSource(source)
        aliPlayer.setAutoPlay(autoPlay)
        aliPlayer.prepare()
    }

    /** Plays the VOD video [vid] with its play credential and region; [autoPlay] as for [setUrlSource]. */
    fun setAuthSource(vid: String, playAuth: String, region: String?, autoPlay: Boolean) {
        val source = VidAuth()
        source.setVid(vid)
        source.setPlayAuth(playAuth)
        source.setRegion(region)
        aliPlayer.stop()
        aliPlayer.setDataSource(source)
        aliPlayer.setAutoPlay(autoPlay)
        aliPlayer.prepare()
    }

    /** The length of the loaded video in seconds (the seek bar's unit). */
    fun duration(): Int = (aliPlayer.duration / 1000).toInt()

    fun durationText(): String = WelderexAppEnvApi.secondToTime(duration())

    /** Seeks to [position] seconds. */
    fun seekTo(position: Long) {
        aliPlayer.seekTo(position * 1000, IPlayer.SeekMode.Accurate)
    }

    /** Pauses while playing; any other state is left as it is. */
    fun pausePlayback() {
        if (state == 3) aliPlayer.pause()
    }
}
