package cn.telleto.android.digitize.module.dict.ui

import cn.telleto.android.digitize.databinding.ItemWordPageIndicatorBinding
import cn.telleto.android.digitize.pojo.DictDataRepo
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

import com.welderex.framework.api.WelderexAppStringApi
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.framework.base.BaseBindingHolder
import com.welderex.framework.base.BaseListAdapter

import welderex.hub.ViewUtils2

/**
 * Word page indicator strip; an item is highlighted when its adapter position equals
 * fragment.scrollIndex.
 */
class WordIndicatorAdapter(val fragment: WordPageFragment) :
    BaseListAdapter<ItemWordPageIndicatorBinding, DictDataRepo.WordIndicatorInfo>(
        null, ItemWordPageIndicatorBinding::inflate
    ) {

    /**
     * uwid of the item that shows the word/phrase divider; items with an empty uwid never match,
     * so null shows it on none.
     */
    var selectedUwid: String? = null

    override fun convert(
        holder: BaseBindingHolder<ItemWordPageIndicatorBinding, DictDataRepo.WordIndicatorInfo>,
        item: DictDataRepo.WordIndicatorInfo
    ) {

        // Items with an empty uwid show showKey as given, never selected and with both dividers
        // hidden.
        if (item.uwid.isEmpty()) {
            holder.binding.tvIndicator.text = WelderexAppStringApi.text2Html(item.showKey)
            holder.binding.tvIndicator.isSelected = false
            ViewUtils2.setVisible(holder.binding.divider, false)
            ViewUtils2.setVisible(holder.binding.ivWordPhraseDivider, false)
        } else {
            val w = fragment.viewModel.getDictWordByUwid(item.uwid)
            // showKey is overwritten from the looked-up word on every bind; an unknown uwid sets
            // it to null.
            item.showKey = w?.word

            holder.binding.tvIndicator.text = WelderexAppStringApi.text2Html(item.showKey)
            holder.binding.tvIndicator.isSelected = fragment.scrollIndex == holder.bindingAdapterPosition
            // The divider follows the label's selected state: theme color when selected, main font
            // color otherwise.
            holder.binding.divider.isSelected = holder.binding.tvIndicator.isSelected
            ViewUtils2.setVisible(holder.binding.divider, true)
            holder.binding.divider.setBackgroundColor(
                WelderexAppUiApi.getCompatColor(
                    if (holder.binding.tvIndicator.isSelected) R.color.theme_color
                    else R.color.font_color_main
                )
            )

            ViewUtils2.setVisible(holder.binding.ivWordPhraseDivider, selectedUwid == item.uwid)
        }
    }
}
