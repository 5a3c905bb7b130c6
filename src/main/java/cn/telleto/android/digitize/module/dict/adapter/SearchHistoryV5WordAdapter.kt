/*
 * Fills a search-history row from a stored key: the view model resolves the key to a dictionary
 * entry, and the row shows its definition and word as HTML in asset fonts. A preference-backed
 * display type picks the definition, and the row's delete icon is registered as a child click for
 * the adapter's listener.
 */
package cn.telleto.android.digitize.module.dict.adapter

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welderex.framework.api.WelderexAppStringApi
import welderex.hub.DictResourceCache
import welderex.hub.PreferenceProperty
import welderex.hub.SearchSuggestViewModel

class SearchHistoryV5WordAdapter(val viewModel: SearchSuggestViewModel?) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_history) {
    /**
     * Display type is read from a preference with a default of 1 and passed to getDefine to choose
     * which definition text is shown.
     */
    private val showTypeDelegate = PreferenceProperty("072", 1)
    private val showType by showTypeDelegate
    override fun convert(helper: BaseViewHolder, item: String) {
        val dictWord = viewModel?.getDictWordByUwid(item)
        helper.setText(
            R.id.historyParaphraseTV,
            WelderexAppStringApi.text2Html(dictWord?.getDefine(showType).toString())
        )
        helper.setText(
            R.id.historyWordTV,
            if (dictWord?.word.isNullOrEmpty()) "" else WelderexAppStringApi.text2Html(dictWord?.word)
        )
        helper.setTypeface(
            R.id.historyParaphraseTV,
            DictResourceCache.loadAssetFont("font/symbol.ttf")
        )
        helper.setTypeface(
            R.id.historyWordTV,
            DictResourceCache.loadAssetFont("font/lang.ttf")
        )
        helper.addOnClickListener(R.id.deleteSingleIV)
    }
}
