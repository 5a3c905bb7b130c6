/*
 * Wraps onReview as a function object; each invoke calls it once, unconditionally.
 */
package com.welderex.collection.ui.components

/**
 * 普通收藏夹复习动作类
 * 封装复习按钮点击事件处理
 */
class CategoryNormalReviewAction(
    private val onReview: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onReview()
    }
}
