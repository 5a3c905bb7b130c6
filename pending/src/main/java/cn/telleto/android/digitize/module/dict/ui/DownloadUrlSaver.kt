package cn.telleto.android.digitize.module.dict.ui

import cn.telleto.android.digitize.repo.network.RequestApiConstants
import com.welderex.framework.api.WelderexAppEnvApi
import welderex.hub.FileStore

internal class DownloadUrlSaver(
    private val url: String,
    private val downloadUrl: String
) {
    suspend fun run() {
        // Saves the downloaded bytes keyed by the page url, not the download url, under the app's
        // gtypeId.
        FileStore.save(
            WelderexAppEnvApi.gtypeId.toString(),
            url,
            RequestApiConstants.downloadBytes(downloadUrl)
        )
    }
}
