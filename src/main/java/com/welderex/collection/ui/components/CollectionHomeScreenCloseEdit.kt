/*
 * Leaves edit mode by clearing both the screen's local flag and the ViewModel's flag, so neither
 * one still reports editing.
 */
package com.welderex.collection.ui.components

import androidx.compose.runtime.MutableState
import com.welderex.collection.ui.collection.vm.CollectionHomeViewModel

internal class CollectionHomeScreenCloseEdit(
    private val viewModel: CollectionHomeViewModel,
    private val isEditMode: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        isEditMode.value = false // 关闭本地编辑状态
        viewModel.editMode.value = false // 同步关闭 ViewModel 的编辑状态
    }
}
