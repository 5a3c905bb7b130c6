/*
 * Binds indicator chips for a word page. Entries without a uwid show their stored showKey as
 * unselected text, with both dividers hidden. Entries with a uwid get showKey replaced by the word
 * looked up through the fragment's view model, are highlighted by position, and show the phrase
 * divider when they match selectedUwid.
 */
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
 * fragment.selectedIndex.
 */
class WordIndicatorAdapter(val fragment: WordPageFragment) :
    BaseListAdapter(
        null, ItemWordPageIndicatorBinding::inflate
    ) {

    /**
     * This class never sets it and only compares it with item uwids during binding, so a new value
     * takes effect on the next rebind.
     */
    var selectedUwid: String? = null

    override fun convert(
        bindingHolder: BaseBindingHolder,
        data: Any
    ) {
        val item = data as DictDataRepo.WordIndicatorInfo
        val binding = bindingHolder.binding as ItemWordPageIndicatorBinding

        if (item.uwid.isEmpty()) {
            binding.tvIndicator.text = WelderexAppStringApi.text2Html(item.showKey)
            binding.tvIndicator.isSelected = false
            ViewUtils2.setVisible(binding.divider, false)
            ViewUtils2.setVisible(binding.ivWordPhraseDivider, false)
        } else {
            val w = fragment.viewModel.getDictWordByUwid(item.uwid)
            // A failed lookup sets showKey to null and overwrites any earlier text for the item.
            item.showKey = w?.word

            binding.tvIndicator.text = WelderexAppStringApi.text2Html(item.showKey)
            binding.tvIndicator.isSelected = fragment.selectedIndex == bindingHolder.bindingAdapterPosition
            binding.divider.isSelected = binding.tvIndicator.isSelected
            ViewUtils2.setVisible(binding.divider, true)
            // The divider colour follows the selection: theme_color when the item is selected,
            // font_color_main otherwise.
            binding.divider.setBackgroundColor(
                WelderexAppUiApi.getCompatColor(
                    if (binding.tvIndicator.isSelected) R.color.theme_color
                    else R.color.font_color_main
                )
            )

            ViewUtils2.setVisible(binding.ivWordPhraseDivider, selectedUwid == item.uwid)
        }
    }
}
