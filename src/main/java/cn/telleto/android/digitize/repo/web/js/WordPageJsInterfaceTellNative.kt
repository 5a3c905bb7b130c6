/*
 * Opens grammatical analysis for an example sentence that the page asks about. Nothing happens
 * unless the view model allows free use and the uwid has example data. The example JSON is parsed
 * with Gson into DictWord. Its sentence, grammar data and HTML-escaped translation are then passed
 * as extras to GrammaticalAnalysisActivity.
 */
package cn.telleto.android.digitize.repo.web.js

import android.content.Intent
import cn.telleto.android.digitize.pojo.DictWord
import com.google.gson.reflect.TypeToken
import com.welderex.lib.ai.ui.GrammaticalAnalysisActivity
import com.welderex.log.api.WelderexLogApi
import welderex.hub.HtmlEscaper
import welderex.hub.JsonElementUtils
import welderex.hub.ListUtils
import org.json.JSONObject
import unnamed.Util

internal val WordPageJsInterfaceTellNative: WordPageJsInterface.(JSONObject, String) -> Unit = { params, uwid ->
    // 通知Native层
    WelderexLogApi.uLog(WordPageJsInterface.TAG + " tellNative() json=" + params)

    if (viewModel?.canFreeUse(context, 5215, "wys_lwddgjyycd_8027") == true) {
        // A null result means the uwid has no example data, so no screen opens.
        val typeIsExample = viewModel?.getCikuDataByUwid(uwid, ".example")
        if (typeIsExample != null) {
            // 按照例句数据解析
            val dictWord = Util.gson().fromJson<DictWord>(typeIsExample, object : TypeToken<DictWord>() {}.type)

            dictWord?.let {
                // This throws if the interface has no context at this point.
                val context = context!!
                val intent = Intent(context, GrammaticalAnalysisActivity::class.java).apply {
                    // Index 0 selects the only sentence in the one-item list passed next.
                    putExtra("extra_sentence_list_index", 0) // 句子索引
                    putExtra("extra_sentence_list", ListUtils.arrayListOf(it.word)) // 传入句子列表
                    // When gramPt or gramAnal is absent, the matching extra is put as null.
                    putExtra("extra_sentence_local_pt", it.gramPt?.let { gramPt -> JsonElementUtils.toJsonString(gramPt) })
                    putExtra("extra_sentence_local_analysis", it.gramAnal?.let { gramAnal -> JsonElementUtils.toJsonString(gramAnal) })
                    putExtra("extra_sentence_local_translate", HtmlEscaper.escapeToString(it.def)) // 传入翻译文本
                }
                context.startActivity(intent)
            }
        }
    }
}
