// The app's MediaEventListener: a lesson video's download events, as the video page receives them (the same events as MediaRepository's download listener).
package welderex.hub

import com.aliyun.player.bean.ErrorInfo

interface MediaEventListener {
    fun onDownloadStart(mediaId: String?)

    /** [percent] of the media [mediaId] downloaded so far. */
    fun onDownloadProgress(percent: Int, mediaId: String?)

    fun onDownloadPaused(mediaId: String?)

    fun onDownloadFinished(mediaId: String?)

    fun onDownloadFailed(mediaId: String?, errorInfo: ErrorInfo?)
}
