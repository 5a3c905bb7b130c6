/*
 * Handles camera OCR search results by turning recognized text into dictionary words and showing
 * them in a multi-word dialog. onTextHmsResult joins the distinct strings, then on an IO coroutine
 * uses searchSplitWords to split them with the lazily loaded local dictionary. It passes the words
 * through WordDbUtil.excludeGroupUwids and shows the dialog on the main thread. searchDialog
 * remembers the last dialog so that new results are ignored while it is visible.
 */
package cn.telleto.android.digitize.module.ocr.impl

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import cn.telleto.android.digitize.repo.system.DictResourceLoader
import cn.telleto.android.digitize.widgets.dialog.DialogWordShowMultiSearch
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.base.AppBaseActivity
import com.welderex.framework.repo.lexicon.dao.DaoAppLocalDict
import com.welderex.lib.ocr.callback.OnPhotoSearchListener
import com.welderex.log.api.WelderexLogApi
import welderex.hub.ApplicationHolder
import welderex.hub.WordDbUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import java.util.Locale

class OcrPhotoListenerImpl : OnPhotoSearchListener {

    /**
     * Resolved once, on first use, for the current gtypeId. When it is null, onTextHmsResult does
     * nothing and never invokes its callback.
     */
    private val daoLocalDict by lazy{DictResourceLoader.instance.getLocalDict2(WelderexAppEnvApi.gtypeId.toString(), ".dict", false)}

    override fun getDtype(): String {
       return "8207"
    }

    private var searchDialog :DialogWordShowMultiSearch? = null

    override fun onTextHmsResult(activity: AppBaseActivity, result: MutableList<String>, resultDismissCallback: ((Boolean) -> Unit)?) {
        // Blocks stacked dialogs: while the previous dialog is visible, a new result is dropped
        // and the callback is not invoked.
        if (searchDialog?.isVisible == true) return
        if (result.isNotEmpty()) {
            // joinToString uses its default ", " separator, so ["apple", "pie", "apple"] becomes
            // "apple, pie", and the dictionary splitter receives the commas too.
            val ocrFullResultLabel = result.distinct().joinToString { it }
            WelderexLogApi.error("OcrPhotoListenerImpl", "摄像头取词结果:" + ocrFullResultLabel )
            activity.launch(Dispatchers.IO) {
                // A LinkedHashSet removes duplicate split words while keeping the order the
                // splitter produced them in.
                val set = LinkedHashSet<String>()
                if (daoLocalDict != null) {
                    //先切词再搜子词
                    set.addAll(searchSplitWords(ocrFullResultLabel))
                    val filterdUwids=WordDbUtil.excludeGroupUwids(WelderexAppEnvApi.gtypeId.toString(),set.toList())
                    if (filterdUwids.isNotEmpty()) {
                        withContext(Dispatchers.Main) {
                            val dialog = DialogWordShowMultiSearch()
                            val bundle = Bundle()
                            bundle.putStringArrayList("extra_uwids", ArrayList(filterdUwids))
                            dialog.arguments = bundle
                            val supportFragmentManager: FragmentManager = activity.supportFragmentManager
                            dialog.show(supportFragmentManager, "DialogWordShowMultiSearch")
                            // The callback is attached after show and reports true once the dialog
                            // is dismissed.
                            dialog.dismissCallback={
                                resultDismissCallback?.invoke(true)
                            }
                            // Kept only for the visibility check at the top of the method; it is
                            // never cleared.
                            searchDialog=dialog
                        }
                    } else {
                        // Reports false when filtering leaves no uwid, so the caller knows no
                        // dialog will appear.
                        resultDismissCallback?.invoke(false)
                    }
                }
            }
        }
    }

    // Splits the lowercased query with the local dictionary and collects the "content" words of the result
    private fun searchSplitWords(query: String): List<String> {
        val list = ArrayList<String>()
        val lowerQuery = query.lowercase(Locale.getDefault())
        if (lowerQuery.isNotEmpty()) {
            var splitJson: String? = null
            val dao = daoLocalDict
            if (dao != null) {
                val dictId = dao.dictId
                // An unloaded lexicon is only logged, so splitJson stays null and an empty list is
                // returned.
                if (!dao.lexiconLoadStatus) {
                    WelderexLogApi.dLog(DaoAppLocalDict.TAG + "->searchSplitQuery() failed lexiconLoadStatus=" + dao.lexiconLoadStatus
                            + " dictId=" + dictId + " query=" + lowerQuery + "!")
                } else if (lowerQuery.isNotEmpty()) {
                    splitJson = dao.querySplit(dictId, lowerQuery)
                }
            }
            if (splitJson != null) {
                WelderexLogApi.info("OcrPhotoListenerImpl", splitJson)
                // The split result is expected to be a JSON array of objects; a malformed string
                // makes the JSONArray constructor throw inside the coroutine.
                val array = JSONArray(splitJson)
                val length = array.length()
                for (i in 0 until length) {
                    val item: JSONObject? = array.getJSONObject(i)
                    if (item != null) {
                        // optString returns an empty string rather than null for a missing key, so
                        // an item without "content" adds "" to the list.
                        val content: String? = item.optString("content")
                        if (content != null) {
                            // Tab-separated content yields several words, e.g. "a\tb" becomes "a"
                            // and "b".
                            if (content.contains("\t")) {
                                list.addAll(content.split("\t"))
                            } else {
                                list.add(content)
                            }
                        }
                    }
                }
            }
        }
        return list
    }

    /**
     * Plain text results are ignored by this listener.
     */
    override fun onTextResult(activity: AppBaseActivity, result: ArrayList<Any>, dis: ((Boolean) -> Unit)?) {

    }

    override fun onToturialImage(): Bitmap {
        // The tutorial image is decoded again from the app resources on every call.
        return BitmapFactory.decodeResource(ApplicationHolder.getApplication2().resources, R.drawable.tutorial_page4)
    }

    /**
     * Translation results are ignored, and their callback is never invoked.
     */
    override fun onTranslateResult(
        activity: AppBaseActivity,
        lebels: MutableList<Any>,
        dis: ((Boolean) -> Unit)?
    ) {

    }

    /**
     * OCR failure needs no handling here.
     */
    override fun onOcrFail() {

    }
}
