/*
 * Handles a tab switch by hiding the keyboard first and then publishing the new type to the view
 * model's selectedTypeFlow. The previous-type argument is ignored.
 */
package cn.telleto.android.digitize.module.dict.ui

import cn.telleto.android.digitize.module.base.AppWordListType
import cn.telleto.android.digitize.module.dict.vm.WordSearchViewModel
import welderex.hub.ScrollHelper

class SearchResultTabChange(
    private val onKeyboardVisibleListener: ScrollHelper?,
    private val viewModel: WordSearchViewModel,
) : (AppWordListType?, AppWordListType) -> Unit {

    override fun invoke(type: AppWordListType?, nowType: AppWordListType) {
        onKeyboardVisibleListener?.setKeyboardVisible(false)
        viewModel.selectedTypeFlow.value = nowType
    }
}
