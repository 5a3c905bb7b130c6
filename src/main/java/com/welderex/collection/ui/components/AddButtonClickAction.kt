/*
 * Forwards the click to onClick only when isEditMode is false; in edit mode the click does
 * nothing.
 */
package com.welderex.collection.ui.components

/**
 * 添加按钮点击动作类
 * 封装添加按钮点击时的行为
 */
class AddButtonClickAction(
    private val isEditMode: Boolean,
    private val onClick: () -> Unit
) : () -> Unit {
    override fun invoke() {
        if (!isEditMode) {
            onClick()
        }
    }
}
