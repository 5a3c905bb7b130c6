/*
 * Lists lesson keys and turns each one into a MemorizeDictInfo through lessonLookup; a key that
 * returns null, or a missing lookup, leaves the row unbound. The selection lives in selectedUnits.
 * Taps on the row or on its select icon toggle it, report the unit through onItemSelected and
 * redraw the icon. multiSelect changes only which icon marks a selected unit. Each bound row shows
 * a title, plus a word count with a description or an empty-lesson tip.
 */
package cn.telleto.android.digitize.module.dictation.adapter

import android.widget.ImageView
import android.widget.TextView
import cn.telleto.android.digitize.pojo.MemorizeDictInfo
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welderex.framework.api.WelderexAppStringApi
import welderex.hub.FontUtils

/**
 * 默写单元选择
 */
class DictationLessonAdapter(private val multiSelect: Boolean) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_dictation_select_lesson, null) {

    /**
     * This is called on both select and deselect, so the caller checks selectedUnits to learn
     * which one happened.
     */
    var onItemSelected: ((MemorizeDictInfo) -> Unit)? = null
    var lessonLookup: ((String) -> MemorizeDictInfo?)? = null
    var onDone: (() -> Unit)? = null

    /**
     * The icon is ic_circle_selected in multi-select mode and ic_select otherwise when the unit is
     * selected, and ic_circle_unclickable when it is not.
     */
    fun updateSelectIcon(helper: BaseViewHolder, item: MemorizeDictInfo) {
        if (selectedUnits.contains(item)) {
            helper.itemView.findViewById<ImageView>(R.id.iv_image_select).setImageResource(if (multiSelect) R.drawable.ic_circle_selected else R.drawable.ic_select)
        } else {
            helper.itemView.findViewById<ImageView>(R.id.iv_image_select).setImageResource(R.drawable.ic_circle_unclickable)
        }
    }

    /**
     * Membership uses MemorizeDictInfo's equals and hashCode. The selection is kept here rather
     * than in the views, so it survives rebinding.
     */
    val selectedUnits = mutableSetOf<MemorizeDictInfo>()
    val selectedItems get() = selectedUnits
    val isSelectMode: Boolean get() = multiSelect
    /**
     * itemClickListener is another name for onItemSelected, so setting either one replaces the
     * other.
     */
    var itemClickListener: ((MemorizeDictInfo) -> Unit)?
        get() = onItemSelected
        set(value) { onItemSelected = value }
    override fun convert(helper: BaseViewHolder, item: String) {
        val unit = lessonLookup?.invoke(item)
        if (unit != null) {
            updateSelectIcon(helper, unit)
            helper.itemView.findViewById<TextView>(R.id.btn_unit_title).text =
                mContext.getString(
                    R.string.dictation_item_word_other,
                    if (unit.title == null) "" else unit.title + "  ",
                    if (unit.subtitle == null) "" else unit.subtitle
                )

            // 有词条时显示描述，否则显示空单元提示
            val showDesc = if (unit.selectList?.isNotEmpty() == true) {
                // A non-empty selectList shows desc, or an empty string when desc is null; a null
                // or empty selectList shows the empty-lesson tip.
                unit.desc ?: ""
            } else {
                mContext.getString(R.string.dictation_word_list_empty_tips)
            }

            // The count falls back to 0 when selectList is null. Twelve words with desc "x" render
            // as "12 词 : " followed by x in grey.
            helper.itemView.findViewById<TextView>(R.id.btn_unit_desc).text =
                WelderexAppStringApi.text2Html(
                    String.format(
                        "%s",
                        "${unit.selectList?.size ?: 0}" +
                                " 词 : <font color=\"#999999\">" +
                                "$showDesc</font>"
                    )
                )

            helper.itemView.findViewById<TextView>(R.id.btn_unit_desc).apply {
                FontUtils.setFont("font/wys_lwddgjyycd.ttf", this)
            }
            // Where the page listens for it, the word count and words are a control of their own.
            if (onItemChildClickListener != null) helper.addOnClickListener(R.id.btn_unit_desc)
            // A tap on the icon and a tap on the row toggle in exactly the same way.
            helper.itemView.findViewById<ImageView>(R.id.iv_image_select)
                .setOnClickListener {
                    // A unit not yet selected is added and one already selected is removed; either
                    // way the listener hears about it before the icon is redrawn.
                    val sideLessonAdded = selectedUnits.contains(unit)
                    if (!sideLessonAdded) {
                        selectedUnits.add(unit)
                        onItemSelected?.invoke(unit)
                    } else {
                        selectedUnits.remove(unit)
                        onItemSelected?.invoke(unit)
                    }
                    updateSelectIcon(helper, unit)
                }
            // The row listener is set on every bind, so a recycled row always toggles the unit it
            // shows now.
            helper.itemView.setOnClickListener {
                val sideLessonAdded = selectedUnits.contains(unit)
                if (!sideLessonAdded) {
                    selectedUnits.add(unit)
                    onItemSelected?.invoke(unit)
                } else {
                    selectedUnits.remove(unit)
                    onItemSelected?.invoke(unit)
                }
                updateSelectIcon(helper, unit)
            }
        }
    }
}
