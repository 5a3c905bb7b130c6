/*
 * Binds ranked hot-word rows from HotWordInfo items. Each row takes its DictWord from the item's
 * insideData or, when that is null, from a viewModel lookup by uwid, then shows its one-based
 * rank, its pos and its headword.
 */
package cn.telleto.android.digitize.module.dict.adapter

import android.annotation.SuppressLint
import android.text.TextUtils
import cn.telleto.android.digitize.pojo.DictWord
import cn.telleto.android.digitize.pojo.HotWordInfo
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welderex.framework.api.WelderexAppStringApi
import welderex.hub.DictResourceCache
import welderex.hub.SearchSuggestViewModel

public class HotWordAdapter(list: ArrayList<HotWordInfo>?, viewModel: SearchSuggestViewModel) : BaseQuickAdapter<HotWordInfo, BaseViewHolder>(R.layout.layout_hot_word_item, list) {
    val viewModel: SearchSuggestViewModel? = viewModel

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, hotWordInfo: HotWordInfo) {
        // insideData wins even when the viewModel could look the uwid up; the lookup runs only
        // when insideData is null.
        val word: DictWord? = if (hotWordInfo.insideData != null) {
            hotWordInfo.insideData
        } else {
            viewModel?.getDictWordByUwid(hotWordInfo.uwid)
        }
        holder.setTypeface(R.id.tv_word_key, DictResourceCache.loadAssetFont("font/wys_lwddgjyycd.ttf"))
        // adapterPosition is zero-based, so the first row shows rank 1.
        holder.setText(R.id.tv_word_rank, "${holder.adapterPosition + 1}")
        // Despite the view id, this slot shows the word's pos wrapped by the symbol string
        // resource, or nothing when pos is empty.
        holder.setText(R.id.tv_word_pinyin, if (!TextUtils.isEmpty(word?.pos)) WelderexAppStringApi.text2Html(mContext.getString(R.string.symbol, word?.pos)) else "")

        val textWord = if (word != null && !TextUtils.isEmpty(word.word)) {
            val header = WelderexAppStringApi.text2Html(word.word)
            // As in the history list, a headword with newlines becomes a plain string without
            // them.
            if (header.toString().contains("\n")) {
                header.toString().replace("\n", "")
            } else {
                header
            }
        } else ""
        holder.setText(R.id.tv_word_key, textWord)

    }
}
