/*
 * Each call creates a new CopyOnWriteArrayList, so listeners can be added or removed while others
 * iterate over it.
 */
package com.welderex.framework.repo.media

import java.util.concurrent.CopyOnWriteArrayList

object AppMediaDownloadManagerMediaDownloadListeners : () -> CopyOnWriteArrayList<AppMediaDownloadManager.DownloadListener> {
    override fun invoke(): CopyOnWriteArrayList<AppMediaDownloadManager.DownloadListener> {
        return CopyOnWriteArrayList()
    }

}
