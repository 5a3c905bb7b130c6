/*
 * Loads one PDF page into the viewer's page list in one of three ways: it resets the list to a
 * single page, puts the page before the first shown one, or adds it after the last one. The target
 * index goes into activity.needShowPageIndex. The page file is downloaded on the IO dispatcher
 * only when it is not already on disk, and the adapter changes only if the file exists afterwards.
 * Both early returns and the normal end clear isLoading. A reset may start a further load through
 * loadPage, and the view may then scroll to the bottom.
 */
package cn.telleto.android.digitize.module.pdf

import cn.telleto.android.digitize.config.AppConfigUtil
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.framework.api.WelderexAppFileApi
import com.welderex.framework.api.WelderexAppRequestApi
import com.welderex.log.api.WelderexLogApi
import welderex.hub.ApiUrls
import welderex.hub.Md5Util
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadData(
    activity: PdfViewerActivity,
    useResetData: Boolean,
    last: Boolean,
    needScrollBottom: Boolean
) {
    // A reset shows loading and starts from initialPageIndex; the other two branches need
    // pageAdapter.data to be non-null and non-empty, since first() and last() throw otherwise.
    if (useResetData) {
        activity.showLoading(R.string.loading, true)
        activity.needShowPageIndex = activity.initialPageIndex
    } else if (last) {
        // Prepending takes the first shown page minus one: first shown 3 gives 2 and loads, while
        // first shown 1 gives 0 and returns.
        activity.needShowPageIndex = (activity.pageAdapter.data!!.first().toInt()) - 1
        if (activity.needShowPageIndex == 0) {
            WelderexLogApi.uLog("${activity.logTag()} loadData() 滑到第一页啦")
            activity.isLoading = false
            return
        }
    } else {
        activity.needShowPageIndex = (activity.pageAdapter.data!!.last().toInt()) + 1
        // Appending stops at pageCount: with pageCount 10, last shown 9 gives 10 and
        // 10>=10 returns.
        if (activity.needShowPageIndex >= activity.pageCount) {
            WelderexLogApi.uLog("${activity.logTag()} loadData() 滑到最后一页啦")
            activity.isLoading = false
            return
        }
    }
    val pageFilePath = activity.getPageFilePath(activity.needShowPageIndex.toString())
    withContext(Dispatchers.IO) {
        // The parent directory is everything before the last slash, and mkdir creates only that
        // one level.
        val pageFileParent = pageFilePath.substring(0, pageFilePath.lastIndexOf("/"))
        if (!WelderexAppFileApi.isFileExist(pageFileParent)) {
            File(pageFileParent).mkdir()
        }
        // A file already on disk counts as cached, so no request is made.
        if (!WelderexAppFileApi.isFileExist(pageFilePath)) {
            val name = activity.needShowPageIndex.toString()
            // The URL is the domain prefix (empty if buildDomainUrl returns null), a fixed path,
            // getPy(), a hash segment, then the page name with .pdf.
            val pdfUrl = StringBuilder()
                .append(ApiUrls.buildDomainUrl("img.", "") ?: "")
                .append("image/8027/pdf/")
                .apply {
                    append(AppConfigUtil.getPy())
                    append("/")
                    // Directory segment taken from a hash of the key and the page name
                    val hash = Md5Util.md5(AppConfigUtil.getPicKey() + name.split("\\u002E")[0])
                    if (null != hash) {
                        // Nine characters of the hash, positions 6 through 14, form the segment;
                        // it is left out when md5 returns null.
                        append(hash.substring(6, 15).lowercase())
                        append("/")
                    }
                }
                .apply {
                    append(name.split("\\u002E")[0])
                    append(".pdf")
                }
            WelderexLogApi.debug(activity.logTag(), "getPdfURL() name=$name pdfUrl=$pdfUrl")
            // The result is only logged, and success is judged by the file check after loading is
            // hidden.
            val result = WelderexAppRequestApi.downloadFileRequest(
                pdfUrl.toString(),
                pageFilePath,
                DownloadProgressNoOp.progressCallback
            )
            WelderexLogApi.uLog("${activity.logTag()} loadData() needShowPageIndex=${activity.needShowPageIndex} download result=$result")
        }
    }
    // This runs back on the calling context after withContext; if the download left no file, the
    // list stays as it was.
    activity.hideLoading()
    if (WelderexAppFileApi.isFileExist(pageFilePath)) {
        if (useResetData) {
            activity.pageAdapter.data = mutableListOf(activity.needShowPageIndex.toString())
            activity.pageAdapter.notifyDataSetChanged()
        } else if (last) {
            val adapter = activity.pageAdapter
            val item = activity.needShowPageIndex.toString()
            // Errors from add or notify are logged rather than thrown, and null data logs an error
            // instead.
            runCatching {
                adapter.data?.let {
                    it.add(0, item)
                    adapter.notifyItemInserted(0)
                } ?: WelderexLogApi.eLog("${adapter.tag} addData() failed item=$item")
            }.onFailure {
                WelderexLogApi.exception(adapter.tag, it)
            }
        } else {
            val adapter = activity.pageAdapter
            val item = activity.needShowPageIndex.toString()
            runCatching {
                adapter.data?.let {
                    it.add(item)
                    adapter.notifyItemInserted(it.size - 1)
                } ?: WelderexLogApi.eLog("${adapter.tag} addData() failed item=$item")
            }.onFailure {
                WelderexLogApi.exception(adapter.tag, it)
            }
        }
    }
    WelderexLogApi.debug(activity.logTag(), "loadData() size=${activity.pageAdapter.getItemCount()}")
    activity.isLoading = false
    if (useResetData) {
        // After a reset, another load starts through loadPage when needPreloadNextPage is set or
        // the index is still below preloadEndPageIndex.
        if (activity.needPreloadNextPage || activity.needShowPageIndex < activity.preloadEndPageIndex) {
            activity.loadPage(false, false, true)
        }
    }
    if (needScrollBottom) {
        activity.scrollToBottom(true)
    }
}
