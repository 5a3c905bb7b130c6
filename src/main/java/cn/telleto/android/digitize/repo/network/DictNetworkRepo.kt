// The app's dictionary file downloads (class missing from the tree): the members its callers use.
package cn.telleto.android.digitize.repo.network

import com.welderex.framework.api.WelderexAppRequestApi
import java.io.File

/** Downloads dictionary files (pictures of word pages) to local paths. */
object DictNetworkRepo {

    @JvmStatic
    fun getLogTag(): String = "DictNetworkRepo"

    /** Saves url to path (making its folder); the path, or null when the download failed. */
    @JvmStatic
    fun downloadFile(url: String?, path: String?): String? {
        if (url.isNullOrEmpty() || path.isNullOrEmpty()) return null
        File(path).parentFile?.mkdirs()
        return WelderexAppRequestApi.downloadFileRequest(url, path)
    }
}
