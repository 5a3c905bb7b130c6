/*
 * Makes sure a chapter's PDF is in the local cache, then has the activity display it.
 */
package welderex.hub

import com.welderex.framework.api.WelderexAppFileApi
import com.welderex.framework.api.WelderexAppRequestApi
import com.welderex.framework.api.WelderexAppStringApi
import com.welderex.lib.lesson.pojo.LessonChapterInfo
import com.welderex.lib.lesson.repo.media.LessonPdfShowActivity
import com.welderex.log.api.WelderexLogApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * PDF loading coroutine.
 *
 * Builds the local cache path from data.pdfurl, downloads the file via WelderexAppRequestApi
 * if it is not there yet, then shows the PDF.
 */
class PdfLoader(
    private val activity: LessonPdfShowActivity,
    private val info: LessonChapterInfo.BaseInfo,
) {
    suspend fun load() {
        // The path is the cache directory plus the MD5 of the URL, so the same URL always maps to
        // the same file and a second load reuses it. The !! throws here, before any download, if
        // data or pdfurl is null.
        activity.localPath = StringBuilder()
            .append(WelderexAppFileApi.getFileStoragePath("cache/"))
            .append(WelderexAppStringApi.getMD5String(info.data?.pdfurl!!)).toString()
        WelderexLogApi.debug(activity.tag(), "localPath= ${activity.localPath} \n  url=${info.data?.pdfurl}")

        // Only the existence check and the download run on the IO dispatcher. loadPdf runs
        // afterwards on the caller's dispatcher, both after a fresh download and when the file was
        // already cached.
        withContext(Dispatchers.IO) {
            if (!WelderexAppFileApi.isFileExist(activity.localPath)) {
                WelderexAppRequestApi.downloadFileRequest(info.data?.pdfurl, activity.localPath)
            } else WelderexLogApi.nLog("${activity.tag()} localPath= ${activity.localPath}  本地已下载")
        }
        activity.loadPdf()
    }
}
