/*
 * Shows a list of character strings, one per row in tv_hand_writing_chinese, setting the asset
 * font before the text on every bind; the optional constructor list goes straight to the base
 * adapter as its starting data.
 */
package cn.telleto.android.digitize.module.dict.adapter

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import welderex.hub.DictResourceCache

class HandWriteWordAdapter(list: List<String>? = null) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_input_hand_writing_chinese,list) {

    override fun convert(baseViewHolder: BaseViewHolder, character: String) {
        baseViewHolder.setTypeface(R.id.tv_hand_writing_chinese , DictResourceCache.loadAssetFont("font/wys_lwddgjyycd.ttf"))
        baseViewHolder.setText(R.id.tv_hand_writing_chinese , character)

    }

}
