/*
 * Renders search-result rows where all four text views share one typeface and the word view shows
 * the suggestion_word string. A preference-backed mode, exposed as the public briefInterpretation
 * property with a default of 1, decides which definition views are visible and filled.
 */
package cn.telleto.android.digitize.module.dict.adapter

import android.graphics.Typeface
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welderex.framework.api.WelderexAppStringApi
import welderex.hub.DictResourceCache
import welderex.hub.PreferenceProperty

class SearchResultAdapter :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_search_result) {
    private val briefInterpretationDelegate = PreferenceProperty("072", 1)
    var briefInterpretation by briefInterpretationDelegate
    /**
     * Loaded on the first bind and reused for every later row.
     */
    private val typeface: Typeface by lazy { DictResourceCache.loadTypeface("") }

    private fun getSuggestionText(): String {
        return mContext.getString(R.string.suggestion_word, null)
    }

    override fun convert(helper: BaseViewHolder, item: String) {
        helper.setTypeface(R.id.searchWordTV, typeface)
        helper.setTypeface(R.id.searchEnDefTV, typeface)
        helper.setTypeface(R.id.searchChnDefTV, typeface)
        helper.setTypeface(R.id.searchPosTV, typeface)
        helper.setText(R.id.searchWordTV, WelderexAppStringApi.text2Html(getSuggestionText()))

        helper.setText(
            R.id.searchPosTV,
            null
        )

        // With this library's setGone, true means visible: mode 0 shows and fills both
        // definitions, 1 shows the Chinese one and hides the English one, and 2 does the reverse;
        // any other value leaves both views as the recycled row had them.
        when (briefInterpretation) {
            0 -> {
                helper.setGone(R.id.searchChnDefTV, true)
                helper.setText(R.id.searchChnDefTV, WelderexAppStringApi.text2Html(getSuggestionText()))
                helper.setGone(R.id.searchEnDefTV, true)
                helper.setText(R.id.searchEnDefTV, WelderexAppStringApi.text2Html(getSuggestionText()))
            }
            1 -> {
                helper.setGone(R.id.searchChnDefTV, true)
                helper.setText(R.id.searchChnDefTV, WelderexAppStringApi.text2Html(getSuggestionText()))
                helper.setGone(R.id.searchEnDefTV, false)
            }
            2 -> {
                helper.setGone(R.id.searchChnDefTV, false)
                helper.setGone(R.id.searchEnDefTV, true)
                helper.setText(R.id.searchEnDefTV, WelderexAppStringApi.text2Html(getSuggestionText()))
            }
        }
    }
}
