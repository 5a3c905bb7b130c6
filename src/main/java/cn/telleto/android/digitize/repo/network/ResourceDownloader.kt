// The app's resource downloader (class missing from the tree): the member its callers use.
package cn.telleto.android.digitize.repo.network

import com.welderex.framework.api.WelderexAppRequestApi

/** Fetches page resources. */
object ResourceDownloader {
    /** The bytes at url, or null. */
    @JvmStatic
    fun downloadBytes(url: String?): ByteArray? = WelderexAppRequestApi.downloadFileRequest(url)
}
