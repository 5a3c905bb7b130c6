package com.welderex.framework.repo.network.pojo

/**
 * Answer of the video-on-demand authorization request: the play credential and video facts.
 */
class AppVodInfo : AppBaseRequestBean() {

    class VideoMeta {
        var videoId: String? = null
        var title: String? = null
        var coverURL: String? = null
        var duration: Float = 0f
        var status: String? = null
    }

    var playauth: String? = null
    var region: String? = null
    var videometa: VideoMeta? = null

    /** A video can be played when the server granted it and sent its credential and id. */
    val isVideoValid: Boolean
        get() = state == 1 && !playauth.isNullOrEmpty() && !videometa?.videoId.isNullOrEmpty()
}
