/*
 * Passes onSelect the inverse of the isSelected value captured at construction.
 */
package com.welderex.collection.ui.components

/**
 * 选择状态切换类
 * 封装选择框选择事件处理
 */
class SelectToggleAction(
    private val onSelect: (Boolean) -> Unit,
    private val isSelected: Boolean
) : () -> Unit {
    override fun invoke() {
        onSelect(!isSelected)
    }
}
