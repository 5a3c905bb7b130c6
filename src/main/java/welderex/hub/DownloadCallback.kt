/*
 * Forwards each progress update, and at 100 asks shouldCache whether to cancel that URL's
 * download.
 */
package welderex.hub

import welderex.hub.DownloadHelper.DownloadTasks

class DownloadCallback(
        private val onProgress: (url: String, progress: Int) -> Unit,
        private val shouldCache: (url: String)-> Boolean
) :
        (String, Int) -> Unit {
    override fun invoke(url: String, progress: Int) {
        // Updates for the URL that is currently being finished are ignored
        if (url == DownloadTasks.cachedTag) return
        onProgress(url, progress)
        if (progress == 100) {
            // Marking the URL first drops any update for it that arrives while cancelling.
            DownloadTasks.cachedTag = url
            shouldCache(url).takeIf { it }?.run { DownloadTasks.cancelDownload(url) }
            DownloadTasks.cachedTag = null
        }
    }
}
