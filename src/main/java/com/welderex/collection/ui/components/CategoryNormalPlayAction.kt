/*
 * Wraps onPlay as a function object; each invoke calls it once, unconditionally.
 */
package com.welderex.collection.ui.components

/**
 * 普通收藏夹播放动作类
 * 封装播放按钮点击事件处理
 */
class CategoryNormalPlayAction(
    private val onPlay: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onPlay()
    }
}
