/*
 * Binds ranked hot-word rows from HotWordInfo items, taking each row's DictWord from insideData or
 * otherwise from baseViewModel, then showing its rank, pos and headword in the asset font.
 */
package cn.telleto.android.digitize.module.dict.adapter

import android.annotation.SuppressLint
import android.text.TextUtils
import android.widget.TextView
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.pojo.DictWord
import cn.telleto.android.digitize.pojo.HotWordInfo
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welderex.framework.api.WelderexAppStringApi
import welderex.hub.setAssetTypeface

class SearchHistoryEnglishHotWordAdapter protected constructor() : BaseQuickAdapter<HotWordInfo, BaseViewHolder>(0) {
    // Never assigned, so words without inside data cannot be looked up
    private val baseViewModel: BaseViewModel? = null

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, hotWordInfo: HotWordInfo) {
        val word: DictWord? = if (hotWordInfo.insideData != null) {
            hotWordInfo.insideData
        } else {
            // When word ends up null here, both the pos and the headword text become empty
            // strings.
            baseViewModel?.getDictWordByUwid(hotWordInfo.uwid)
        }
        // layoutPosition is used unchanged, so the first row shows 0 rather than 1.
        holder.setText(R.id.tv_word_rank, "${holder.layoutPosition}")
        holder.setText(R.id.tv_word_pinyin, if (!TextUtils.isEmpty(word?.pos)) WelderexAppStringApi.text2Html(mContext.getString(R.string.symbol, word?.pos)) else "")
        setAssetTypeface("font/wys_lwddgjyycd.ttf", holder.itemView.findViewById<TextView>(R.id.tv_word_key))
        // Unlike HotWordAdapter, newlines in the converted headword are kept.
        holder.setText(R.id.tv_word_key, if (word != null && !TextUtils.isEmpty(word.word)) WelderexAppStringApi.text2Html(word.word) else "")
    }
}
