/*
 * Sets the top tab in topTabFlow, first leaving edit mode whenever the new tab is not My.
 */
package cn.telleto.android.digitize.module.home.component

import cn.telleto.android.digitize.module.home.vm.HomeCoursesViewModel

internal class TopTabSelectedHandler(private val viewModel: HomeCoursesViewModel) : (HomeCoursesViewModel.TopTab) -> Unit {
    /**
     * exitEditMode runs before the tab value is written.
     */
    override fun invoke(tab: HomeCoursesViewModel.TopTab) { if (tab != HomeCoursesViewModel.TopTab.My) viewModel.exitEditMode(); viewModel.topTabFlow.value = tab }
}
