/*
 * Shows each item of a voice-input result list as one row, putting its text into tv_word and
 * setting that view's typeface to a font loaded from the app's assets.
 */
package cn.telleto.android.digitize.module.dict.adapter

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import welderex.hub.DictFontUtils

class VoiceInputResultAdapter(list: ArrayList<Any>) :
    BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_input_voice_chinese, list) {

    override fun convert(holder: BaseViewHolder, item: Any) {
        // Items are typed Any but cast straight to String, so any non-string item throws
        // ClassCastException here.
        val textItem = item as String
        holder.setText(R.id.tv_word, textItem)
        holder.setTypeface(
            R.id.tv_word, DictFontUtils.instance.loadAssetFont("font/wys_lwddgjyycd.ttf")
        )
    }

}
