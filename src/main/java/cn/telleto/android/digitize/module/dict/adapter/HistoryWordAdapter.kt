/*
 * Binds history rows whose items are uwid strings. Each row looks its word up through the settable
 * viewModel and shows the headword and the pinyin, each converted by text2Html and hidden when
 * missing. With no viewModel or an empty uwid, the lookup is skipped and both text views are
 * hidden.
 */
package cn.telleto.android.digitize.module.dict.adapter

import android.annotation.SuppressLint
import android.text.TextUtils
import android.widget.TextView
import cn.telleto.android.digitize.pojo.DictWord
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welderex.framework.api.WelderexAppStringApi
import welderex.hub.DictResourceCache
import welderex.hub.SearchSuggestViewModel

class HistoryWordAdapter : BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Must be set before rows bind; while it is null, every row hides both its headword and pinyin
     * views.
     */
    var viewModel: SearchSuggestViewModel? = null

    constructor() : super(0)

    constructor(layoutResId: Int, data: List<String>?) : super(layoutResId, data)

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, uwid: String?) {
        val word: DictWord? = if (!TextUtils.isEmpty(uwid) && viewModel != null) {
            uwid?.let { viewModel?.getDictWordByUwid(it) }
        } else {
            null
        }

        holder.setTypeface(R.id.tv_word_key, DictResourceCache.loadAssetFont("font/wys_lwddgjyycd.ttf"))
        holder.setTypeface(R.id.tv_word_pinyin, DictResourceCache.loadAssetFont("font/hei.ttf"))
        holder.setText(R.id.tv_word_pinyin, if (word?.info != null && !TextUtils.isEmpty(word.info?.pinyin)) WelderexAppStringApi.text2Html(word.info?.pinyin) else "")
        // setGone here takes a visible flag: the pinyin view shows only when the word has
        // non-empty pinyin and is gone otherwise, matching the empty text set just above.
        holder.setGone(R.id.tv_word_pinyin, word?.info != null && !TextUtils.isEmpty(word.info?.pinyin))
        val wordTextView = holder.itemView.findViewById<TextView>(R.id.tv_word_key)
        val wordText = if (word != null && !TextUtils.isEmpty(word.word)) {
            val header = WelderexAppStringApi.text2Html(word.word)
            // Only a converted headword containing a newline is flattened to a plain string with
            // its newlines removed, so "ab\ncd" becomes "abcd"; otherwise the text2Html result is
            // set unchanged.
            if (header.toString().contains("\n")) {
                header.toString().replace("\n", "")
            } else {
                header
            }
        } else ""

        wordTextView.text = wordText
        holder.setGone(R.id.tv_word_key, word != null && !TextUtils.isEmpty(word.word))
    }
}
