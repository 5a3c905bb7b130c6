package welderex.hub

import android.os.Parcelable
import com.welderex.framework.api.WelderexAppAuthApi
import com.welderex.framework.repo.media.pojo.AppMediaInfo
import com.welderex.lib.lesson.repo.media.LessonMediaPlayActivity
import com.welderex.log.api.WelderexLogApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Always plays in background mode, suspending for as long as viewModel.playMedia does.
 */
suspend fun LessonMediaPlayActivity.playBackgroundMedia(
    currentApp: String,
    mediaList: ArrayList<AppMediaInfo>,
    canGoToFullScreen: Boolean,
    noAlbumCoverChangeColorList: ArrayList<String>,
) {
    viewModel.playMedia(
        currentApp,
        mediaList,
        canGoToFullScreen,
        noAlbumCoverChangeColorList,
        MediaPlayMode.MEDIA_PLAY_MODE_BACKGROUND
    )
}

/**
 * Plays [mediaList] from its first item in [mode] through the shared media client, with the page's
 * dtype and grants. The client has no app, full-screen or cover-colour settings, so those are not used.
 */
private suspend fun LessonMediaViewModel.playMedia(
    currentApp: String,
    mediaList: ArrayList<AppMediaInfo>,
    canGoToFullScreen: Boolean,
    noAlbumCoverChangeColorList: ArrayList<String>,
    mode: MediaPlayMode
) {
    val first = mediaList.firstOrNull() ?: return
    PlayBackgroundMedia.play(this, first, mediaList, mode)
}

/** Starts the lesson player page's media when it was opened with a media id and list instead of a lesson item. */
object PlayBackgroundMedia {
    private const val TAG = "PlayBackgroundMedia"

    /**
     * Plays the item of [mediaIdList] (the AppMediaInfo list the lesson list put in the intent) whose
     * kcId or mediaId is [targetKcId], with the whole list as the play list, in background mode,
     * unless [authLimited].
     */
    suspend fun run(
        activity: LessonMediaPlayActivity,
        targetKcId: String,
        mediaIdList: ArrayList<Parcelable>?,
        isFree: Boolean,
        freeIdsList: ArrayList<String>?
    ) {
        val list = mediaIdList.orEmpty().filterIsInstance<AppMediaInfo>()
        val target = list.firstOrNull { it.kcId == targetKcId || it.mediaId == targetKcId }
        if (target == null) {
            WelderexLogApi.error(TAG, "run() no media $targetKcId in a list of ${list.size}")
            return
        }
        if (authLimited(activity.viewModel, target.kcId, isFree, freeIdsList)) return
        activity.showLoading(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.string.prompt_loading, true)
        play(activity.viewModel, target, list, MediaPlayMode.MEDIA_PLAY_MODE_BACKGROUND)
        activity.hideLoading()
    }

    /**
     * Whether the item [kcId] is neither free ([isFree], or in [freeIdsList]) nor granted (one of the
     * page's grants authorized); then it is not played: the client tells its listeners, which offer the purchase.
     */
    fun authLimited(viewModel: LessonMediaViewModel, kcId: String?, isFree: Boolean, freeIdsList: List<String>?): Boolean {
        val client = viewModel.client()
        client.grants = viewModel.grants()
        if (isFree || freeIdsList?.contains(kcId) == true || client.grants!!.any { WelderexAppAuthApi.isAuthorize(it, true) }) return false
        client.onAuthLimited()
        return true
    }

    /** Hands [media] out of [list] to the client on the main thread, filling a missing dtype or grant from [viewModel]. */
    suspend fun play(viewModel: LessonMediaViewModel, media: AppMediaInfo, list: List<AppMediaInfo>, mode: MediaPlayMode) {
        list.forEach {
            if (it.dtype == null) it.dtype = viewModel.dtype
            if (it.grant == null) it.grant = viewModel.grant
        }
        withContext(Dispatchers.Main) {
            val client = viewModel.client()
            client.dtype = viewModel.dtype
            client.grants = viewModel.grants()
            client.play(media, list, mode)
        }
    }
}
