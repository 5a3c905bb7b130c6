/*
 * Calls onSetDefault only when defaultFid is false; when defaultFid is true, invoking does
 * nothing.
 */
package com.welderex.collection.ui.components

/**
 * 分类编辑设为默认动作类
 * 当前分类不是默认分类时触发设为默认
 */
class CategoryEditDefaultAction(
    private val defaultFid: Boolean,
    private val onSetDefault: () -> Unit
) : () -> Unit {
    override fun invoke() {
        if (!defaultFid) {
            onSetDefault()
        }
    }
}
