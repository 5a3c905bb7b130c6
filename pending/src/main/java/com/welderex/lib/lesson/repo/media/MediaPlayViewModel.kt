// The phonetic lesson page's player view model (missing from the first commit): the app's media client seen as one player state.
package com.welderex.lib.lesson.repo.media

import androidx.lifecycle.ViewModel
import com.welderex.framework.repo.media.AppMediaClient
import com.welderex.framework.repo.media.pojo.AppMediaInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import welderex.hub.MediaPlayMode

class MediaPlayViewModel : ViewModel() {

    var dtype: String? = null
    var grant: String? = null

    /** The shared media client's state as the page reads it. */
    val playerState = PlayerState()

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
