/*
 * Handles a list-card click: outside edit mode it runs onClick; in edit mode it passes onSelect
 * the inverse of the isSelected value captured at construction.
 */
package com.welderex.collection.ui.components

/**
 * 列表项点击动作类
 * 封装列表项点击时的行为
 */
class CardClickAction(
    private val isEditMode: Boolean,
    private val onClick: () -> Unit,
    private val onSelect: (Boolean) -> Unit,
    private val isSelected: Boolean
) : () -> Unit {
    override fun invoke() {
        if (!isEditMode) {
            onClick()
        } else {
            onSelect(!isSelected)
        }
    }
}
