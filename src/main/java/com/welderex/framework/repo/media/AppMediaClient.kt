package com.welderex.framework.repo.media

import android.media.AudioAttributes
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import com.welderex.framework.api.WelderexAppRequestApi
import com.welderex.framework.base.AppBaseApplication
import com.welderex.framework.repo.media.pojo.AppMediaInfo
import com.welderex.framework.repo.network.pojo.AppVodInfo
import com.welderex.log.api.WelderexLogApi
import welderex.hub.MediaPlayMode
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The app's media-playback client: one shared android.media.MediaPlayer, the current play list and
 * the listeners of the pages that show playback. Media are played from their local file
 * (files/media/<mediaId>) when it exists, otherwise from the mediaId when that is a path or URI.
 */
class AppMediaClient {

    /** Playback events for a media page. */
    interface MediaListener {
        fun onPlaying()
        fun onPause()
        fun onStop()
        fun onPrepared()
        fun onCompletion()
        fun onError(errorCode: Int?, moreInfo: CharSequence?)
        fun onProgressChanged(duration: Long?, currentTime: Long?)
        fun onMediaChanged(mediaInfo: AppMediaInfo)
    }

    /** Playback events for a list page that marks the playing row. */
    interface PlayStateListener {
        fun onPlaying()
        fun onProgress(position: Long?, duration: Long?)
        fun onPrepared()
        fun onMediaChanged(mediaInfo: AppMediaInfo)
        fun onError(code: Int?, message: CharSequence?)
        fun onCompletion()
        fun onPause()
        fun onStop()
    }

    /** Told when a media starts or ends and when playback passes what the grants allow. */
    interface AuthListener {
        fun onAuthLimited(ss: Array<String>?)
        fun onMediaStart(info: AppMediaInfo?)
        fun onMediaEnd(info: AppMediaInfo?)
        fun onAuthChecked(s1: String?, s2: String?)
    }

    /** Load and record events for the media play page. */
    interface MediaClientCallback {
        fun onMediaLoadStart3(mediaData: AppMediaInfo?)
        fun onMediaLoadEnd3(mediaData: AppMediaInfo?)
        fun onAddPlaybackRecord2(dtype: String?, id: String?)
        fun onAuthLimited2(grant: Array<String>?)
    }

    fun interface OnCompletionListener {
        fun onCompletion()
    }

    var playMode: MediaPlayMode = MediaPlayMode.MEDIA_PLAY_MODE_FOREGROUND
    var mode: MediaPlayMode
        get() = playMode
        set(value) {
            playMode = value
        }

    var currentMedia: AppMediaInfo? = null
    var currentMediaInfo: AppMediaInfo?
        get() = currentMedia
        set(value) {
            currentMedia = value
        }
    var currentMediaList: ArrayList<AppMediaInfo>? = null
    var currentVodInfo: AppVodInfo? = null

    var dtype: String? = null
    var grants: Array<String>? = null

    /** Index in the play list to resume from (1-based, 0 for none). */
    var index: Int = 0
    var pausedByUser: Boolean = false

    var mediaListener: MediaListener? = null
    var listener: MediaListener?
        get() = mediaListener
        set(value) {
            mediaListener = value
        }
    var playStateListener: PlayStateListener? = null
    var playerListener: PlayStateListener?
        get() = playStateListener
        set(value) {
            playStateListener = value
        }
    var authListener: AuthListener? = null
    var callback: MediaClientCallback? = null
    var onCompletionListener: OnCompletionListener? = null
    var pageCompletionListener: OnCompletionListener? = null

    private var player: MediaPlayer? = null
    private var prepared = false
    private val handler = Handler(Looper.getMainLooper())
    private val progressTask = object : Runnable {
        override fun run() {
            if (player?.isPlaying == true) {
                val d = duration
                val t = currentTime
                mediaListener?.onProgressChanged(d, t)
                playStateListener?.onProgress(t, d)
                handler.postDelayed(this, 500L)
            }
        }
    }

    val isPlaying: Boolean
        get() = prepared && player?.isPlaying == true

    val isPaused: Boolean
        get() = prepared && player?.isPlaying == false && currentMedia != null

    /** Length of the current media in milliseconds, or null before it is prepared. */
    val duration: Long?
        get() = if (prepared) player?.duration?.toLong() else null

    /** Position in the current media in milliseconds, or null before it is prepared. */
    val currentTime: Long?
        get() = if (prepared) player?.currentPosition?.toLong() else null

    /** Creates the player ahead of the first play. */
    fun preload() {
        WelderexLogApi.dLog("$TAG preload()")
        obtainPlayer()
    }

    fun prepare() {
        obtainPlayer()
    }

    /**
     * Downloads [mediaInfo] for offline play, as the media service's download action does: the vod
     * info is fetched on IO (reused when it is the current item's), then the shared download
     * manager downloads it when the answer is valid.
     */
    fun addDownloadTask(mediaInfo: AppMediaInfo) {
        val cached = currentVodInfo
        if (cached != null && mediaInfo.mediaId == cached.videometa?.videoId) {
            AppMediaService.startDownload(AppMediaDownloadManager.getInstance(AppBaseApplication.application), mediaInfo, cached)
            return
        }
        downloadScope.launch {
            val vodInfo = withContext(Dispatchers.IO) {
                WelderexAppRequestApi.vodInfo(mediaInfo.dtype, mediaInfo.grant, mediaInfo.kcId, mediaInfo.mediaId)
            }
            if (vodInfo.isVideoValid) {
                AppMediaService.startDownload(AppMediaDownloadManager.getInstance(AppBaseApplication.application), mediaInfo, vodInfo)
            }
        }
    }

    private val downloadScope = kotlinx.coroutines.MainScope()

    fun mediaInfos(): List<AppMediaInfo> = currentMediaList ?: emptyList()

    fun mediaPlayList(): List<AppMediaInfo> = mediaInfos()

    fun getPreviousMedia(loop: Boolean): AppMediaInfo? = neighbour(-1, loop)

    fun getNextMedia(loop: Boolean): AppMediaInfo? = neighbour(1, loop)

    private fun neighbour(step: Int, loop: Boolean): AppMediaInfo? {
        val list = currentMediaList ?: return null
        val i = list.indexOfFirst { it.mediaId == currentMedia?.mediaId }
        if (i < 0 || list.isEmpty()) return null
        val j = i + step
        return when {
            j in list.indices -> list[j]
            loop -> list[(j + list.size) % list.size]
            else -> null
        }
    }

    fun localPath(mediaInfo: AppMediaInfo?): String? {
        val id = mediaInfo?.mediaId ?: return null
        return File(File(AppBaseApplication.getInstance().filesDir, "media"), id).path
    }

    /** Where the cover of the media is kept once downloaded. */
    fun localCoverPath(mediaInfo: AppMediaInfo?): String? {
        val id = mediaInfo?.mediaId ?: return null
        return File(File(AppBaseApplication.getInstance().filesDir, "media"), "$id.cover").path
    }

    fun getCoverFilePath(mediaInfo: AppMediaInfo?): String? = localCoverPath(mediaInfo)

    /** Plays [mediaInfo] out of [list] (the current list when null) in [mode]. */
    fun play(mediaInfo: AppMediaInfo, list: List<AppMediaInfo>? = null, mode: MediaPlayMode = playMode) {
        if (list != null) currentMediaList = ArrayList(list)
        if (currentMediaList?.any { it.mediaId == mediaInfo.mediaId } != true) {
            currentMediaList = (currentMediaList ?: arrayListOf()).apply { add(mediaInfo) }
        }
        currentMediaList?.forEachIndexed { index, item -> item.mediaIndex = index }
        mediaInfo.mediaIndex = currentMediaList?.indexOfFirst { it.mediaId == mediaInfo.mediaId }?.coerceAtLeast(0) ?: 0
        playMode = mode
        authListener?.onMediaEnd(currentMedia)
        currentMedia = mediaInfo
        pausedByUser = false
        mediaListener?.onMediaChanged(mediaInfo)
        playStateListener?.onMediaChanged(mediaInfo)
        callback?.onMediaLoadStart3(mediaInfo)
        val local = localPath(mediaInfo)
        val source = when {
            local != null && File(local).exists() -> local
            mediaInfo.mediaId?.let { it.contains("://") || it.startsWith("/") } == true -> mediaInfo.mediaId
            else -> null
        }
        if (source == null && mediaInfo.isVideo) {
            handler.removeCallbacks(progressTask)
            player?.reset()
            prepared = false
            // A video is played by the media page's own player; its load ends once the vod service grants it. Its refusal
            // (state 0: neither free nor granted, as a next or previous item may be) offers the purchase; other failures are errors.
            downloadScope.launch {
                val vodInfo = withContext(Dispatchers.IO) {
                    WelderexAppRequestApi.vodInfo(mediaInfo.dtype, mediaInfo.grant, mediaInfo.kcId, mediaInfo.mediaId)
                }
                if (currentMedia !== mediaInfo) return@launch
                currentVodInfo = vodInfo
                if (vodInfo.isVideoValid) callback?.onMediaLoadEnd3(mediaInfo) else if (vodInfo.state == 0) onAuthLimited() else notifyError(vodInfo.state, vodInfo.msg)
            }
            return
        }
        if (source == null) {
            notifyError(-1, "no playable source for ${mediaInfo.mediaId}")
            return
        }
        val mp = obtainPlayer()
        prepared = false
        try {
            mp.reset()
            mp.setDataSource(source)
            mp.prepareAsync()
        } catch (e: Exception) {
            WelderexLogApi.exception(TAG, e, "play() source=$source")
            notifyError(-1, e.message)
        }
    }

    fun start() {
        val mp = player ?: return
        if (!prepared) return
        mp.start()
        pausedByUser = false
        mediaListener?.onPlaying()
        playStateListener?.onPlaying()
        handler.removeCallbacks(progressTask)
        handler.post(progressTask)
    }

    fun pause() {
        val mp = player ?: return
        if (prepared && mp.isPlaying) {
            mp.pause()
            handler.removeCallbacks(progressTask)
            mediaListener?.onPause()
            playStateListener?.onPause()
        }
    }

    fun seekTo(position: Int) {
        if (prepared) player?.seekTo(position)
    }

    fun skipToPrevious() {
        getPreviousMedia(false)?.let { play(it) }
    }

    fun skipToNext() {
        getNextMedia(false)?.let { play(it) }
    }

    /** Transport controls of this client, in the shape of a media controller. */
    inner class Controller {
        val transportControls: AppMediaClient
            get() = this@AppMediaClient
    }

    val mediaController: Controller?
        get() = if (player != null) Controller() else null

    fun setPlaybackSpeed(speed: Float) {
        val mp = player ?: return
        if (prepared) {
            val wasPlaying = mp.isPlaying
            mp.playbackParams = mp.playbackParams.setSpeed(speed)
            if (!wasPlaying && mp.isPlaying) mp.pause()
        }
    }

    fun stop() {
        handler.removeCallbacks(progressTask)
        val mp = player ?: return
        if (prepared) mp.stop()
        prepared = false
        authListener?.onMediaEnd(currentMedia)
        mediaListener?.onStop()
        playStateListener?.onStop()
    }

    /** Forgets the current media and list; the player is kept for the next play. */
    fun reset() {
        handler.removeCallbacks(progressTask)
        player?.reset()
        prepared = false
        currentMedia = null
        currentMediaList = null
        currentVodInfo = null
        index = 0
    }

    fun release() {
        reset()
        player?.release()
        player = null
    }

    /** Tells the media page and the list that the current media is neither free nor granted by [grants], so they offer the purchase. */
    fun onAuthLimited() {
        callback?.onAuthLimited2(grants)
        authListener?.onAuthLimited(grants)
    }

    private fun notifyError(code: Int?, message: CharSequence?) {
        WelderexLogApi.eLog("$TAG onError() code=$code message=$message")
        mediaListener?.onError(code, message)
        playStateListener?.onError(code, message)
    }

    private fun obtainPlayer(): MediaPlayer {
        player?.let { return it }
        return MediaPlayer().also { mp ->
            mp.setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build()
            )
            mp.setOnPreparedListener {
                prepared = true
                val info = currentMedia
                mediaListener?.onPrepared()
                playStateListener?.onPrepared()
                callback?.onMediaLoadEnd3(info)
                callback?.onAddPlaybackRecord2(info?.dtype, info?.kcId)
                authListener?.onMediaStart(info)
                start()
            }
            mp.setOnCompletionListener {
                handler.removeCallbacks(progressTask)
                if (getNextMedia(false) == null) authListener?.onMediaEnd(currentMedia)
                mediaListener?.onCompletion()
                playStateListener?.onCompletion()
                onCompletionListener?.onCompletion()
                pageCompletionListener?.onCompletion()
                val next = getNextMedia(false)
                if (next != null) play(next) else {
                    mediaListener?.onStop()
                    playStateListener?.onStop()
                }
            }
            mp.setOnErrorListener { _, what, extra ->
                prepared = false
                handler.removeCallbacks(progressTask)
                notifyError(what, "extra=$extra")
                true
            }
            player = mp
        }
    }

    companion object {
        private const val TAG = "AppMediaClient"

        @JvmField
        @Volatile
        var instance: AppMediaClient? = null

        var sInstance: AppMediaClient?
            get() = instance
            set(value) {
                instance = value
            }

        @JvmStatic
        fun getInstance(): AppMediaClient {
            if (instance == null) {
                synchronized(AppMediaClient::class.java) {
                    if (instance == null) {
                        instance = AppMediaClient()
                    }
                }
            }
            return instance!!
        }

        @JvmStatic
        fun get(): AppMediaClient = getInstance()
    }
}
