/*
 * Each call creates a new map wrapped by Collections.synchronizedMap, so single operations lock
 * the map. Iterating it still needs manual synchronization on the map.
 */
package com.welderex.framework.repo.media

import com.aliyun.downloader.AliMediaDownloader
import java.util.Collections
import java.util.HashMap

object AppMediaDownloadManagerDownloadQueue : () -> MutableMap<String, AliMediaDownloader?>? {

    override fun invoke(): MutableMap<String, AliMediaDownloader?> {
        return Collections.synchronizedMap(HashMap())
    }

}
