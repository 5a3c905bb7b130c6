// The phonetic lesson page's player view model: the app's media client seen as one player state.
package com.welderex.lib.lesson.repo.media

import androidx.lifecycle.ViewModel
import com.aliyun.player.bean.ErrorInfo
import com.welderex.framework.api.WelderexAppAuthApi
import com.welderex.framework.base.AppBaseApplication
import com.welderex.framework.repo.media.AppMediaClient
import com.welderex.framework.repo.media.AppMediaDownloadManager
import com.welderex.framework.repo.media.pojo.AppMediaInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import welderex.hub.MediaEventListener
import welderex.hub.MediaPlayMode
import java.util.concurrent.CopyOnWriteArrayList

class MediaPlayViewModel : ViewModel() {

    var dtype: String? = null
    var grant: String? = null

    /** The shared media client's state as the page reads it. */
    val playerState = PlayerState()

    /** The lesson's dtype (the page's own, else the media client's). */
    val lessonType: String? get() = dtype ?: AppMediaClient.get().dtype

    /** The course (its dtype) whose lesson list the audio page's menu opens. */
    val courseId: String? get() = lessonType

    /** The lesson's grant (the page's own, else the media client's first). */
    val lessonId: String? get() = grant ?: AppMediaClient.get().grants?.firstOrNull()

    /** Whether the lesson's grant is already authorized (no dialog). */
    val isGranted: Boolean get() = lessonId?.let { WelderexAppAuthApi.isAuthorize(it, true) } == true

    /** The audio page's name for [isGranted]. */
    val isAuthorized: Boolean get() = isGranted

    /** The speed last chosen on the audio page (1.0 until one is chosen). */
    var playSpeed: Float = 1.0f

    /** The speeds the audio page steps through, in the order of the media_control_speed_array labels. */
    fun speedArray(): List<Float> = listOf(1.0f, 1.25f, 1.5f, 2.0f, 0.75f)

    /** The shared media client. */
    fun mediaClient(): AppMediaClient = AppMediaClient.get()

    /** The shared download manager (saved files and download listeners). */
    fun mediaRepository(): AppMediaDownloadManager = AppMediaDownloadManager.getInstance(AppBaseApplication.app())

    /** The media client's play list as the video page steps through it. */
    val mediaPlaylistObserver = PlaylistObserver()

    /** The shared download manager, its events told to the video page under the page's names. */
    val mediaDownloader = MediaDownloader(AppMediaDownloadManager.getInstance(AppBaseApplication.app()))

    init {
        mediaDownloader.register()
    }

    override fun onCleared() {
        mediaDownloader.unregister()
    }

    /** Hands the page's dtype and grant to the media client. */
    fun init() {
        val client = AppMediaClient.get()
        client.dtype = dtype
        grant?.let { client.grants = arrayOf(it) }
    }

    /** Pauses [media] when it is playing, otherwise starts it again; the flags are the page's (update UI, from the user). */
    fun playOrPause(media: AppMediaInfo, updateUi: Boolean, fromUser: Boolean) {
        val client = AppMediaClient.get()
        if (client.currentMedia?.mediaId != media.mediaId) {
            client.play(media, client.currentMediaList)
        } else if (client.isPlaying) {
            client.pausedByUser = fromUser
            client.pause()
        } else {
            client.start()
        }
    }

    /** Plays the entry of [list] whose media id is [mediaId] (the first entry when none matches) in [mode]. */
    suspend fun play(
        mediaId: String?,
        list: List<AppMediaInfo>,
        updatePlayState: Boolean,
        extraGrants: Array<String>?,
        subtitle: String?,
        mode: MediaPlayMode,
    ) {
        val media = list.firstOrNull { it.mediaId == mediaId } ?: list.firstOrNull() ?: return
        withContext(Dispatchers.Main) {
            init()
            AppMediaClient.get().play(media, ArrayList(list), mode)
        }
    }

    /** Neighbours of the current media in the client's list, its transport controls and downloads. */
    class PlaylistObserver {
        private val client get() = AppMediaClient.get()

        val mediaController: AppMediaClient.Controller? get() = client.mediaController

        fun previousMedia(loop: Boolean): AppMediaInfo? = client.getPreviousMedia(loop)

        fun nextMedia(loop: Boolean): AppMediaInfo? = client.getNextMedia(loop)

        fun downloadMedia(media: AppMediaInfo) = client.addDownloadTask(media)
    }

    /** The download manager's events handed on to the page's listeners. */
    class MediaDownloader(private val manager: AppMediaDownloadManager) : AppMediaDownloadManager.DownloadListener {
        private val pageListeners = CopyOnWriteArrayList<MediaEventListener>()

        fun listeners(): MutableList<MediaEventListener> = pageListeners

        fun isDownloaded(mediaId: String?): Boolean = manager.isDownloaded(mediaId)

        fun localPath(mediaId: String): String = manager.localPath(mediaId)

        fun register() {
            if (this !in manager.listeners) manager.listeners.add(this)
        }

        fun unregister() {
            manager.listeners.remove(this)
        }

        override fun onDownloadStart(mediaId: String?) = pageListeners.forEach { it.onDownloadStart(mediaId) }

        override fun onDownloadProgress(downloadProgress: Int, mediaId: String?) =
            pageListeners.forEach { it.onDownloadProgress(downloadProgress, mediaId) }

        override fun onDownloadStop(mediaId: String?) = pageListeners.forEach { it.onDownloadPaused(mediaId) }

        override fun onDownloadComplete(mediaId: String?) = pageListeners.forEach { it.onDownloadFinished(mediaId) }

        override fun onDownloadError(mediaId: String?, code: ErrorInfo) = pageListeners.forEach { it.onDownloadFailed(mediaId, code) }
    }

    /** The media client's listeners, current media and position. */
    class PlayerState {
        private val client get() = AppMediaClient.get()

        var listener: AppMediaClient.MediaListener?
            get() = client.listener
            set(value) {
                client.listener = value
            }

        var secondaryListener: AppMediaClient.PlayStateListener?
            get() = client.playerListener
            set(value) {
                client.playerListener = value
            }

        /** True while nothing plays (paused, stopped or not loaded). */
        val suspended: Boolean get() = !client.isPlaying

        val currentMedia: AppMediaInfo? get() = client.currentMedia

        val duration: Long? get() = client.duration

        val position: Long? get() = client.currentTime

        fun pause() {
            if (client.isPlaying) client.pause()
        }
    }
}
