/*
 * Shows a list of word-type strings, setting each string unchanged as the text of tv_word_type in
 * an item_daily_word_type row.
 */
package cn.telleto.android.digitize.module.dict.adapter

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class DailyStudyWordTypeAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_daily_word_type) {


    override fun convert(holder: BaseViewHolder, wordType: String) {
        holder.setText(R.id.tv_word_type, wordType)
    }
}
