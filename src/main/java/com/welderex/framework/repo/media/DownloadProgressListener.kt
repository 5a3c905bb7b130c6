// The framework's lesson-media download: hands a downloader's progress to the repository's listeners.
package com.welderex.framework.repo.media

import com.aliyun.downloader.AliMediaDownloader
import com.welderex.framework.repo.media.pojo.AppMediaInfo
import com.welderex.log.api.WelderexLogApi

/**
 * Unlike the completion and error listeners it keeps no downloader, since it only reads mediaInfo
 * and the repository's listeners.
 */
class DownloadProgressListener(
    private val repository: AppMediaDownloadManager,
    private val mediaInfo: AppMediaInfo
) : AliMediaDownloader.OnProgressListener {

    override fun onDownloadingProgress(percent: Int) {
        for (listener in repository.listeners) {
            listener.onDownloadProgress(percent, mediaInfo.mediaId)
        }
    }

    /**
     * Processing progress is only logged and never reaches the listeners, which hear download
     * progress alone.
     */
    override fun onProcessingProgress(percent: Int) {
        WelderexLogApi.debug(repository.logTag, "onProcessingProgress() mediaId=${mediaInfo.mediaId} percent=$percent")
    }
}
