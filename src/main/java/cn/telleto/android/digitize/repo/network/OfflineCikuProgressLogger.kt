/*
 * Debug-logs each download progress callback with the URL, the file name taken from it and the
 * progress value; it changes no state.
 */
package cn.telleto.android.digitize.repo.network

import com.welderex.log.api.WelderexLogApi
import welderex.hub.fileNameFromUrl

// `offlineCiku()`.
internal object OfflineCikuProgressLogger : (String, Int) -> Unit {
    // `downloadProgressCallback`.
    override fun invoke(url: String, progress: Int) {
        val packageName: String = url.fileNameFromUrl()
        WelderexLogApi.debug(RequestApi.logTag,"offlineCiku() downloadProgressCallback url=$url packageName=$packageName progress=$progress")
    }
}
