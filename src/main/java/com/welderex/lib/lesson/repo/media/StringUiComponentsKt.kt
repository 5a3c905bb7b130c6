package com.welderex.lib.lesson.repo.media

import com.welderex.framework.repo.media.AppMediaClient
import com.welderex.framework.repo.media.pojo.AppMediaInfo

/**
 * The phonetic lesson page's media listener: every change of the player's state brings the rows'
 * playing marks in line with it (progress ticks change nothing the rows show).
 */
class StringUiComponentsKt(private val activity: LessonPhoneticDetailActivity) : AppMediaClient.MediaListener {
    override fun onPlaying() = activity.syncPlaybackState()
    override fun onPause() = activity.syncPlaybackState()
    override fun onStop() = activity.syncPlaybackState()
    override fun onPrepared() {}
    override fun onCompletion() = activity.syncPlaybackState()
    override fun onError(errorCode: Int?, moreInfo: CharSequence?) = activity.syncPlaybackState()
    override fun onProgressChanged(duration: Long?, currentTime: Long?) {}
    override fun onMediaChanged(mediaInfo: AppMediaInfo) = activity.syncPlaybackState()
}
