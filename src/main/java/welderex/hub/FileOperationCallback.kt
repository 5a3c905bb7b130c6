package welderex.hub

import java.io.File

/** Progress, failure and result of a file download (WelderexAppRequestApi.startWelderexFileDownloadAsync). */
interface FileOperationCallback {
    /** Download progress of [url] in percent. */
    fun showMessage(progress: Int, url: String)

    /** The download of [url] failed with [e]. */
    fun logError(url: String, e: Exception)

    /** The file of [downloadUrl] was saved as [savedFile]. */
    fun onFileSaved(savedFile: File, downloadUrl: String)
}
