/*
 * Starts autoplay for the category through the collection callback, but only after
 * validateNotEmpty returns true for it.
 */
package com.welderex.collection.ui.components

import cn.telleto.android.digitize.repo.impl.AppCollectionCallbackImpl
import com.welderex.collection.pojo.FavoriteCategory
import welderex.hub.CollectionActionCallback

/**
 * 开始自动播放操作类
 * 封装开始自动播放操作事件处理
 */
class StartAutoplayAction(
    private val category: FavoriteCategory,
    private val onCollectionActionInterface: CollectionActionCallback?
) : () -> Unit {
    override fun invoke() {
        // When the callback is null, the safe call skips autoplay. When it is non-null but of any
        // other type than AppCollectionCallbackImpl, the cast throws ClassCastException.
        if (validateNotEmpty(category)) {
            (onCollectionActionInterface as AppCollectionCallbackImpl?)?.startAutoplay(category)
        }
    }
}
