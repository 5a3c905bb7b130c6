// The framework's lesson-media download: on a finished download, drops the downloader and tells the repository's listeners.
package com.welderex.framework.repo.media

import com.aliyun.downloader.AliMediaDownloader
import com.welderex.framework.repo.media.pojo.AppMediaInfo
import com.welderex.log.api.WelderexLogApi

/**
 * It keeps its downloader and medium because onCompletion takes no arguments, and these fields are
 * its only way to know which download finished.
 */
class DownloadCompletionListener(
    private val downloader: AliMediaDownloader,
    private val repository: AppMediaDownloadManager,
    private val mediaInfo: AppMediaInfo
) : AliMediaDownloader.OnCompletionListener {

    override fun onCompletion() {
        val mediaId = mediaInfo.mediaId
        WelderexLogApi.debug(repository.logTag, "onCompletion() mediaId=$mediaId")
        // With a null mediaId nothing is removed from downloads, yet the downloader is still
        // released and the listeners are still told, with null.
        mediaId?.let { repository.downloads.remove(it) }
        downloader.release()
        for (listener in repository.listeners) {
            listener.onDownloadComplete(mediaId)
        }
    }
}
