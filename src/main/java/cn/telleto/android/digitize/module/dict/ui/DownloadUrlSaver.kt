/*
 * Downloads the bytes at the download address and stores them in DictPageCache, keyed by the
 * current gtypeId as a string and the page URL.
 */
package cn.telleto.android.digitize.module.dict.ui

import cn.telleto.android.digitize.repo.network.RequestApi
import com.welderex.framework.api.WelderexAppEnvApi
import welderex.hub.DictPageCache

internal class DownloadUrlSaver(
    private val url: String,
    private val downloadUrl: String
) {
    suspend fun run() {
        // The arguments are evaluated before put, so if the download throws, nothing is cached.
        DictPageCache.put(
            WelderexAppEnvApi.gtypeId.toString(),
            url,
            RequestApi.downloadBytes(downloadUrl)
        )
    }
}
