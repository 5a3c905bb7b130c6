/*
 * Opens grammatical analysis for one dictionary word. After a free-use check it loads the entry
 * for uwid, parses it into a DictWord and starts GrammaticalAnalysisActivity. A missing view
 * model, a refused check, missing data or a null parse result each return without starting
 * anything, and the scope parameter is not used.
 */
package cn.telleto.android.digitize.repo.web.js

import android.content.Intent

import cn.telleto.android.digitize.pojo.DictWord

import com.google.gson.reflect.TypeToken
import com.welderex.lib.ai.ui.GrammaticalAnalysisActivity
import com.welderex.log.api.WelderexLogApi

import welderex.hub.CollectionIndexing
import welderex.hub.DefinitionFormatter
import welderex.hub.GsonFactory
import welderex.hub.JsonElementUtil

import kotlinx.coroutines.CoroutineScope

import org.json.JSONObject

internal class TellNativeSuspendLambda(
    private val json: JSONObject,
    private val jsInterface: WordPageJsInterface,
    private val uwid: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        WelderexLogApi.uLog("${WordPageJsInterface.TAG} tellNative() json=${json}")
        val viewModel = jsInterface.viewModel ?: return
        if (!viewModel.canFreeUse(jsInterface.context, 5215, "wys_lwddgjyycd_8027")) {
            return
        }
        // The stored entry is looked up by uwid with the ".example" argument; null data ends the
        // call.
        val cikuData = jsInterface.viewModel?.getCikuDataByUwid(uwid, ".example") ?: return
        val word = GsonFactory.getGson()
            .fromJson<DictWord>(cikuData, object : TypeToken<DictWord>() {}.type) ?: return
        val context = jsInterface.context!!
        context.startActivity(
            Intent(jsInterface.context, GrammaticalAnalysisActivity::class.java)
                .apply {
                    // The list holds only this word, so index 0 selects it as the sentence to
                    // analyse.
                    putExtra("extra_sentence_list_index", 0)
                    putExtra("extra_sentence_list", CollectionIndexing.arrayListOf(word.word))
                    // Grammar parts and analysis are passed as JSON strings, or as null when the
                    // word has none.
                    putExtra("extra_sentence_local_pt", word.gramPt?.let { JsonElementUtil.toJsonString(it) })
                    putExtra("extra_sentence_local_analysis", word.gramAnal?.let { JsonElementUtil.toJsonString(it) })
                    // The word's definition is formatted into the translation text.
                    putExtra("extra_sentence_local_translate", DefinitionFormatter.instance.format(word.def))
                }
        )
    }

}
