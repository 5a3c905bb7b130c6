/*
 * Shows a word dialog for a clicked word. A character taken from the uwid, or from the type when
 * the uwid is empty, decides the branch. English letters are resolved over the network into uwids
 * for the English dialog. Other characters are looked up in a local dictionary and shown in the
 * Chinese dialog.
 */
package welderex.hub

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope

import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.module.home.fragment.AppBaseDailyModuleFragment
import cn.telleto.android.digitize.repo.network.NetworkRepository
import cn.telleto.android.digitize.repo.web.js.BaseJsInterface
import cn.telleto.android.digitize.widgets.dialog.DialogWordClickForEng
import cn.telleto.android.digitize.widgets.dialog.DialogWordShowForChn

import com.welderex.framework.api.WelderexAppStringApi
import com.welderex.log.api.WelderexLogApi

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONObject

suspend fun showClickWordDialog(type: String?, uwid: String?, fragment: AppBaseDailyModuleFragment<BaseViewModel, ViewDataBinding>) {
    if ((type == null || type.length == 0) && (uwid == null || uwid.length == 0)) {
        return
    }
    // uwid wins over type when both are present; a null character ends the call.
    val objCh: Char? = if (uwid != null && uwid.length != 0) {
        TextChars.uwidChar(uwid!!)
    } else {
        if (type == null) {
            null
        } else {
            TextChars.wordChar(type)
        }
    }
    if (objCh == null) return

    if (WelderexAppStringApi.isEnglishLetter(objCh)) {
        val requestClickWord = NetworkRepository.requests.requestClickWord(null, null, type, uwid)
        requestClickWord?.let {
            WelderexLogApi.info(BaseJsInterface.TAG, "CLICK_WORD = " + requestClickWord.toString(Charsets.UTF_8))
            val jObject = JSONObject(requestClickWord.toString(Charsets.UTF_8))
            // A missing data object or uwid array returns with no dialog.
            val dataObject = jObject.optJSONObject("data") ?: return
            val data = dataObject.optJSONArray("uwid") ?: return
            val arrayUwids: ArrayList<String> = arrayListOf()
            for (i in 0 until data.length()) {
                arrayUwids.add(data[i].toString())
            }
            // The dialog is built on the main thread, since it works with views.
            withContext(Dispatchers.Main) {
                val dialog = DialogHelper.showWordClickForEng(fragment.activity, arrayUwids, "")
                fragment.dialog = dialog
                dialog?.queryListener = object : DialogWordClickForEng.QueryListener {
                    override fun onQuery(query: String) {
                    }
                }
            }
        }
    } else {
        val wordsCollections: Collection<String>
        val cikuDict = DictResourceCache.findCikuDict(".dict")
        cikuDict?.let {
            val uwids: String?
            uwids = cikuDict.searchByClick(type, uwid)
            if (uwids != null) {
                // Results are tab-separated, so "a\tb" gives two words; an empty result string
                // still gives one empty entry and opens the dialog.
                wordsCollections = uwids.split("\t")
            } else wordsCollections = arrayListOf()
            if (wordsCollections.isEmpty()){
                return
            }
            val dataWord: ArrayList<String> = arrayListOf()
            dataWord.addAll(wordsCollections)
            // Launched rather than awaited, so this function can return before the dialog appears.
            fragment.lifecycleScope.launch {
                val dialog = DialogHelper.showWordShowForChn(fragment.activity, dataWord, objCh.toString())
                fragment.dialog = dialog
                dialog?.queryListener = object : DialogWordShowForChn.QueryListener {
                    override fun onQuery(query: String) {
                    }
                }
            }

        }

    }
}
