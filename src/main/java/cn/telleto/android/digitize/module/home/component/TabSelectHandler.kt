/*
 * Stores a tab index in the view model's selectedIndex, clamped to the range of the category tabs.
 */
package cn.telleto.android.digitize.module.home.component

import cn.telleto.android.digitize.module.home.vm.ReadModuleViewModel

class TabSelectHandler(private val viewModel: ReadModuleViewModel) : Function1<Int, Unit> {
    override fun invoke(num: Int) {
        val selectedIndex = viewModel.selectedIndex
        val categoryTabs = viewModel.categoryTabs
        if ((categoryTabs.value).isEmpty()) {
            selectedIndex.value = 0
        } else {
            // For example, with three tabs an index of 5 becomes 2 and -1 becomes 0.
            selectedIndex.value = num.coerceIn(0, (categoryTabs.value).lastIndex)
        }
    }
}
