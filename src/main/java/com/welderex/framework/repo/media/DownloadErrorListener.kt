// The framework's lesson-media download: on a failed download, drops the downloader and its partial file and tells the repository's listeners.
package com.welderex.framework.repo.media

import com.aliyun.downloader.AliMediaDownloader
import com.aliyun.player.bean.ErrorInfo
import com.welderex.framework.repo.media.pojo.AppMediaInfo
import com.welderex.log.api.WelderexLogApi

class DownloadErrorListener(
    private val downloader: AliMediaDownloader,
    private val repository: AppMediaDownloadManager,
    private val mediaInfo: AppMediaInfo
) : AliMediaDownloader.OnErrorListener {

    override fun onError(errorInfo: ErrorInfo) {
        val mediaId = mediaInfo.mediaId
        WelderexLogApi.error(repository.logTag, "onError() mediaId=$mediaId code=${errorInfo.code} msg=${errorInfo.msg}")
        downloader.deleteFile()
        downloader.release()
        mediaId?.let { repository.downloads.remove(it) }
        for (listener in repository.listeners) {
            listener.onDownloadError(mediaId, errorInfo)
        }
    }
}
