/*
 * Binds each search-history key to a row: the key is resolved to a dictionary entry through the
 * optional view model, and the entry's part of speech and word are rendered as HTML, each falling
 * back to an empty string when missing.
 */
package cn.telleto.android.digitize.module.dict.adapter

import android.widget.TextView
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welderex.framework.api.WelderexAppStringApi
import welderex.hub.SearchSuggestViewModel
import welderex.hub.LogFormatter

class SearchHistoryEnglishWordAdapter(val viewModel: SearchSuggestViewModel?) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.search_history_word_item_layout) {

    override fun convert(baseViewHolder: BaseViewHolder, word: String?) {
        // A null or empty key skips the lookup, and a null view model also yields no entry, so
        // both text views end up blank.
        val dictWord = if (!word.isNullOrEmpty()) viewModel?.getDictWordByUwid(word) else null
        baseViewHolder.setText(
            R.id.tv_word_pinyin,
            if (dictWord?.pos.isNullOrEmpty()) "" else WelderexAppStringApi.text2Html(mContext.getString(R.string.symbol, dictWord?.pos))
        )
        val wordKeyTextView = baseViewHolder.itemView.findViewById<TextView>(R.id.tv_word_key)
        LogFormatter.applyTypeface(wordKeyTextView, "")
        baseViewHolder.setText(
            R.id.tv_word_key,
            if (dictWord?.word.isNullOrEmpty()) "" else WelderexAppStringApi.text2Html(dictWord?.word)
        )
    }
}
