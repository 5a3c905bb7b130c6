/*
 * Opens the content page for a chosen suggestion, or hands the choice to a callback instead. A
 * word with a parent uwid is shown as its parent, with its own uwid kept as the auto uwid. Numeric
 * uwids go to the word pages screen with a WordExtraInfo that describes dtype, source and page
 * type, and are logged; any other value is treated as a web address and opened in the web view
 * with no event.
 */
package cn.telleto.android.digitize.module.dict.vm

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import cn.telleto.android.digitize.module.dict.ui.WordPagesActivity
import cn.telleto.android.digitize.module.set.ui.WebShowActivity
import cn.telleto.android.digitize.pojo.WordExtraInfo
import com.welderex.framework.base.AppDispatcherActivity
import com.welderex.framework.repo.io.api.EventLogger
import welderex.hub.AppListWordModel

/**
 * 查询单词，并打开单词内容页
 */
private class FindWordByUwidPageTask(
    private val wordModel: AppListWordModel,
    private val onWordPageCallback: ((String?, String?) -> Unit)?,
    private val context: AppDispatcherActivity,
    private val model: WordSearchViewModel
) {
    fun run() {
        var searchUwid = wordModel.uwid
        val wordData = wordModel.wordModel
        // The dtype stamped by the fallback mapper wins, then the word's own dtype, then its
        // default; all three may be null.
        val dtype = wordModel.resolvedDtype
                ?: wordData?.dtype
                ?: wordData?.defdtype
        val parentUwid = wordData?.parentUwid
        val autoUwid =
            if (!parentUwid.isNullOrEmpty()) {
                searchUwid = wordModel.wordModel?.parentUwid
                wordModel.uwid
            } else {
                null
            }
        if (searchUwid != null && TextUtils.isDigitsOnly(searchUwid)) {
            val pojo = WordExtraInfo(searchUwid)
            pojo.auto_uwid = autoUwid
            pojo.activeDtype = dtype
            pojo.showPageType = when {
                dtype == "8221" -> dtype
                else -> null
            }
            pojo.gtype = "8207"
            pojo.page_from = "suggest"
            // The callback receives only the two uwids, so the WordExtraInfo built above is used
            // only when the activity is started.
            if (onWordPageCallback != null) {
                onWordPageCallback.invoke(searchUwid, autoUwid)
            } else {
                val intent = Intent(context, WordPagesActivity::class.java)
                intent.putExtra("extra_data", pojo)
                context.startActivity(intent)
            }
            val extData = "${searchUwid}_${Uri.encode(model.queryState.value)}"
            EventLogger.logEvent("app_21_", extData)
        } else {
            val intent = Intent(context, WebShowActivity::class.java)
            intent.putExtra("extra_web_site", searchUwid)
            intent.putExtra("extra_search_key", autoUwid)
            context.startActivity(intent)
        }
    }
}
