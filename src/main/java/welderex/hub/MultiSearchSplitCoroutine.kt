/*
 * Splits a query into word ids through the holder's dictionary, filters them and shows a
 * multi-search dialog with what remains. split parses the dictionary's JSON result and collects
 * each entry's content, turning tab-separated values into several entries. It then removes
 * duplicates while keeping their order and filters the ids through WordDbUtil. A non-empty result
 * switches to Main to build the dialog, whose dismissal reports true; an empty one reports false
 * through the callback.
 */
package welderex.hub

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import cn.telleto.android.digitize.widgets.dialog.DialogWordShowMultiSearch
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.base.AppBaseActivity
import com.welderex.framework.repo.lexicon.dao.DaoAppLocalDict
import com.welderex.log.api.WelderexLogApi
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray

internal class MultiSearchSplitCoroutine(
    private val holder: OcrPhotoListener,
    private val query: String,
    private val callback: ((Boolean) -> Unit)?,
    private val activity: AppBaseActivity
) {
    suspend fun split() {
        val words = LinkedHashSet<String>()
        // With no dictionary the method returns without invoking the callback.
        if (holder.dictDir == null) {
            return
        }
        val paths = ArrayList<String>()
        // The query is lowercased with the default locale before lookup. An empty query skips the
        // lookup and leaves the path list empty.
        val key = query.lowercase(Locale.getDefault())

        if (key.isNotEmpty()) {
            val dir = holder.dictDir
            var spResult: String? = null
            if (dir != null) {
                val dictId = dir.dictId
                // An unloaded lexicon is only logged, which leaves spResult null so no paths are
                // added.
                if (!dir.lexiconLoaded) {
                    WelderexLogApi.dLog(
                        DaoAppLocalDict.tag + "->searchSplitQuery() failed lexiconLoadStatus=" + dir.lexiconLoaded +
                                " dictId=" + dictId + " query=" + key + "!"
                    )
                } else if (key.isNotEmpty()) {
                    spResult = dir.querySplit(dictId, key)
                }
            }
            if (spResult != null) {
                WelderexLogApi.info("OcrPhotoListenerImpl", spResult)
                val jSon = JSONArray(spResult)
                for (i in 0 until jSon.length()) {
                    val jsonObject = jSon.getJSONObject(i)
                    jsonObject?.let { obj ->
                        val content = obj.optString("content")
                        content?.let {
                            // For example, content "a\tb" adds two paths, a and b, while content
                            // "a" adds one.
                            if (it.contains("\t")) {
                                val arr = it.split("\t")
                                paths.addAll(arr)
                            } else {
                                paths.add(it)
                            }
                        }
                    }
                }
            }
        }
        // Routing the paths through the LinkedHashSet drops repeats while keeping first-seen
        // order.
        words.addAll(paths)
        val pathList = words.toList()
        val result = WordDbUtil.excludeGroupUwids(
            WelderexAppEnvApi.getGtypeId().toString(), pathList
        )
        if (result.isNotEmpty()) {
            withContext(Dispatchers.Main) {
                MultiSearchDialogCoroutine(holder, activity, result, callback).dialog()
            }
        } else {
            callback?.invoke(false)
        }
    }

    private class MultiSearchDialogCoroutine(
        private val holder: OcrPhotoListener,
        private val activity: FragmentActivity?,
        private val paths: List<String>,
        private val callback: ((Boolean) -> Unit)?
    ) {
        fun dialog() {
            val list = ArrayList<String>(paths)
            // Without an activity no dialog is shown, holder.searchDialog becomes null and the
            // callback is never called.
            val dialog: DialogWordShowMultiSearch? = if (activity != null) {
                DialogWordShowMultiSearch().also {
                    it.arguments = Bundle().apply {
                        putStringArrayList("extra_uwids", list)
                    }
                    it.show(activity.supportFragmentManager, "DialogWordShowMultiSearch")
                }
            } else {
                null
            }
            dialog?.dismissCallback = MultiSearchDismissCallback(callback)
            holder.searchDialog = dialog
        }

        private class MultiSearchDismissCallback(
            private val callback: ((Boolean) -> Unit)?
        ) : () -> Unit {
            override fun invoke() {
                callback?.invoke(true)
            }
        }
    }
}
