/*
 * Wraps onEdit as a function object; each invoke calls it once, unconditionally.
 */
package com.welderex.collection.ui.components

/**
 * 普通收藏夹编辑动作类
 * 封装普通收藏编辑点击事件处理
 */
class CategoryNormalEditAction(
    private val onEdit: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onEdit()
    }
}
