/*
 * Turns edit mode on or off through the view model, refusing to enter it while myItems is empty.
 */
package cn.telleto.android.digitize.module.home.component

import cn.telleto.android.digitize.module.home.vm.HomeCoursesViewModel

import com.welderex.framework.api.WelderexAppUiApi

internal class ManageToggleHandler(private val viewModel: HomeCoursesViewModel) : () -> Unit {
    override fun invoke() {
        val next = !viewModel.isEditing.value
        // When there are no items, a toast is shown and isEditing stays false. Leaving edit mode
        // goes through exitEditMode rather than setting isEditing directly.
        if (next) { if (viewModel.myItems.isEmpty()) { WelderexAppUiApi.showToast("暂无已加入课程"); return }; viewModel.isEditing.value = true } else viewModel.exitEditMode()
    }
}
