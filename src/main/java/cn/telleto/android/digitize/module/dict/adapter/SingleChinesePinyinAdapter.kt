/*
 * Shows dictation entries as a character over its pinyin, with the highlight and pinyin visibility
 * driven by two public fields. Convert reads these fields on every bind, so callers must refresh
 * rows after changing them. Both text views get one lazily created typeface.
 */
package cn.telleto.android.digitize.module.dict.adapter

import android.graphics.Typeface
import android.widget.TextView
import androidx.core.content.ContextCompat
import cn.telleto.android.digitize.pojo.ChinesePinyinEntity
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import welderex.hub.FontResourceProvider

class SingleChinesePinyinAdapter(data: ArrayList<ChinesePinyinEntity>?) : BaseQuickAdapter<ChinesePinyinEntity, BaseViewHolder>(R.layout.view_dictation_chinese_item,data) {
    private val typeface: Typeface by lazy { FontResourceProvider() as Typeface }

    /**
     * -1 is the starting value, meaning no row is chosen.
     */
    var selectedPosition = -1
    var showPinyin = true

    override fun convert(helper: BaseViewHolder, item: ChinesePinyinEntity) {
        helper.setText(R.id.tv_dictation_chinese_text, item.wordKey)
            .setTextColor(
                R.id.tv_dictation_chinese_text,
                if (helper.adapterPosition == selectedPosition) {
                    ContextCompat.getColor(mContext, R.color.main_red)
                } else {
                    when {
                        item.noSvgFlag -> ContextCompat.getColor(mContext, R.color.font_color_hint)
                        else -> ContextCompat.getColor(mContext, R.color.font_color_main)
                    }
                })
            .setText(R.id.tv_dictation_chinese_pinyin, item.wordPinyin)
            .setGone(R.id.tv_dictation_chinese_pinyin, item.wordPinyin.isNullOrEmpty() || !showPinyin)

        helper.getView<TextView>(R.id.tv_dictation_chinese_text).typeface = typeface
        helper.getView<TextView>(R.id.tv_dictation_chinese_pinyin).typeface = typeface
    }
}
