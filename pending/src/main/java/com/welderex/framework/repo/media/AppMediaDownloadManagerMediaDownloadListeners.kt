package com.welderex.framework.repo.media

import welderex.hub.DownloadListener
import java.util.concurrent.CopyOnWriteArrayList

/**
 * A copy-on-write list lets listeners be added or removed while it is being iterated.
 */
object AppMediaDownloadManagerMediaDownloadListeners : () -> CopyOnWriteArrayList<DownloadListener> {
    override fun invoke(): CopyOnWriteArrayList<DownloadListener> {
        return CopyOnWriteArrayList()
    }

}
