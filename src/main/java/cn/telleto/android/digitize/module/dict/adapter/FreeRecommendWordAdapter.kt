/*
 * Binds recommended-word rows whose items are uwid strings. Each row resolves its uwid to a
 * dictionary word through the shared SearchSuggestViewModel, then shows that word's text,
 * converted by text2Html, in the wys_lwddgjyycd asset font.
 */
package cn.telleto.android.digitize.module.dict.adapter

import androidx.appcompat.widget.AppCompatTextView
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welderex.framework.api.WelderexAppStringApi
import welderex.hub.DictResourceCache
import welderex.hub.SearchSuggestViewModel

class FreeRecommendWordAdapter(private val viewModel: SearchSuggestViewModel) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.free_recommend_word_item) {
    override fun convert(helper: BaseViewHolder, item: String?) {
        val view = helper.itemView.findViewById<AppCompatTextView>(R.id.tv_free_word)
        view.typeface = DictResourceCache.loadAssetFont("font/wys_lwddgjyycd.ttf")

        // The item may be null, and it is passed to the lookup unchanged.
        val word = viewModel.getDictWordByUwid(item)
        helper.setText(R.id.tv_free_word, WelderexAppStringApi.text2Html(word?.word))
    }
}
