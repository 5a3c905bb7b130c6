package welderex.hub

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.welderex.framework.repo.media.AppMediaClient
import com.welderex.framework.repo.media.pojo.AppMediaInfo
import com.welderex.lib.lesson.pojo.LessonChapterInfo
import com.welderex.log.api.WelderexLogApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The lesson media page's state: the lesson's [dtype] and grants and the media being shown
 * ([mediaInfo]), played through the shared media client.
 */
class LessonMediaViewModel : ViewModel() {

    val mediaInfo = MutableLiveData<AppMediaInfo>()

    var dtype: String? = null
    var grant: String? = null
    var extraGrants: Array<String>? = null

    fun client(): AppMediaClient = AppMediaClient.get()

    /** The page's grant and extra grants, as the client is handed them. */
    fun grants(): Array<String> = listOfNotNull(grant).plus(extraGrants.orEmpty()).toTypedArray()

    /**
     * Plays the lesson item [info] in [mode]: type 0 is its audio and type 1 its video, as the
     * lesson lists map them; any other item plays nothing. With [updatePlayState] false (the page
     * opened from the media notification) media the client already holds keeps its play state and
     * is only shown again.
     */
    suspend fun play(info: LessonChapterInfo.BaseInfo?, updatePlayState: Boolean, mode: MediaPlayMode) {
        val item = info ?: return
        val mediaType = when (item.type) {
            0 -> 1
            1 -> 0
            else -> {
                WelderexLogApi.error(TAG, "play() type=${item.type} has no media")
                return
            }
        }
        val media = AppMediaInfo().also {
            it.dtype = dtype
            it.grant = item.grant ?: grant
            it.mediaId = if (mediaType == 1) item.data?.audioId else item.data?.videoId
            it.mediaType = mediaType
            it.kcId = item.id
            it.cover = item.cover
            it.title = item.title
            it.mainTitle = item.mainTitle
            it.parentTitle = item.parentTitle
            it.lyrics = item.data?.text
        }
        withContext(Dispatchers.Main) {
            val client = client()
            val current = client.currentMedia
            if (!updatePlayState && current != null && current.kcId == item.id) {
                mediaInfo.value = current
                return@withContext
            }
            client.dtype = dtype
            client.grants = grants()
            // The client reports the load start, which the page shows.
            client.play(media, null, mode)
        }
    }

    companion object {
        private const val TAG = "LessonMediaViewModel"
    }
}
