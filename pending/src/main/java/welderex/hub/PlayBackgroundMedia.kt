package welderex.hub

import com.welderex.framework.repo.media.pojo.AppMediaInfo
import com.welderex.lib.lesson.repo.media.LessonMediaPlayActivity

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
