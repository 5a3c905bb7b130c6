/*
 * Binds a checkable edit list of collected entries, all using one item layout. For listType 1 or
 * 7, each row reads its word and symbol line from subData.insideData, and for any other value it
 * reads them from sentenceData.sentence. In both cases the label is a spannable that viewModel
 * builds with a default size of 14. Tapping a row flips the item's isClick, reports how many items
 * are checked and rebinds the row so its checkbox shows the new state.
 */
package com.welderex.collection.ui.collection.adapter

import android.view.View
import android.widget.CheckBox
import android.widget.TextView

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

import cn.welderex.lib.welderex_lib_common_base.pojo.IInsideWord
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welderex.collection.api.FontTypfaceProxy
import com.welderex.collection.pojo.CollectionSubstanceSubitemOne
import com.welderex.collection.vm.CollectionViewModel
import com.welderex.framework.api.WelderexAppStringApi

import welderex.hub.RectOffsetApplier

class CollectionEnglishSubstanceEditItemAdapter(
    var listType: Int?,
    val viewModel: CollectionViewModel,
    gtype: String
) : BaseQuickAdapter<CollectionSubstanceSubitemOne<IInsideWord>, BaseViewHolder>
    (R.layout.collection_english_substance_edit_lib_item, null) {

    /**
     * The callback receives the number of items with isClick set across the whole data list. For
     * example, 3 checked out of 10 reports 3.
     */
    var onSelectionChanged: ((Int) -> Unit)? = null
    var unusedIndex = 0

    private val appTypeface = FontTypfaceProxy.appTypeface

    private val wysFont = FontTypfaceProxy.symbolface

    /**
     * This is read once when the adapter is built from the shared scale's scale type, defaulting
     * to 1 when there is none.
     */
    private var fontSize = RectOffsetApplier.sharedScale?.scaleType() ?: 1


    override fun convert(helper: BaseViewHolder, item: CollectionSubstanceSubitemOne<IInsideWord>) {
        val label = helper.itemView.findViewById<TextView>(R.id.content_time)
        val content = helper.itemView.findViewById<TextView>(R.id.content_word)
        content.typeface = appTypeface
        label.typeface = appTypeface
        when (listType) {
            1, 7 -> {
                content.text =
                    WelderexAppStringApi.text2Html(item.subData?.insideData?.word)
                label.visibility = View.VISIBLE
                label.text = viewModel.buildSymbolSpannable(
                    item.subData?.insideData,
                    fontSize = fontSize, defaultSize = 14
                )
            }
            else -> {
                content.text =
                    WelderexAppStringApi.text2Html(item.sentenceData?.sentence?.word)
                label.visibility = View.VISIBLE
                label.text = viewModel.buildSymbolSpannable(
                    item.sentenceData?.sentence,
                    fontSize = fontSize, defaultSize = 14
                )
            }
        }
        // The flag is flipped before counting so that the reported total includes this tap.
        helper.itemView.setOnClickListener { v ->
            item.isClick = !item.isClick
            onSelectionChanged?.invoke(data.count { it.isClick })
            notifyItemChanged(helper.bindingAdapterPosition)
        }
        // The checkbox is set from isClick on every bind, so a recycled row shows its own item's
        // state.
        helper.itemView.findViewById<CheckBox>(R.id.content_check).isChecked = item.isClick
    }
}
