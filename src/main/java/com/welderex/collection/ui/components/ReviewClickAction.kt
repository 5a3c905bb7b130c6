/*
 * If validateNotEmpty accepts the category, onReview receives that category together with a
 * continuation. Whatever category onReview passes back to the continuation is opened through
 * openReviewOrSelection.
 */
package com.welderex.collection.ui.components

import cn.telleto.android.digitize.repo.impl.AppCollectionCallbackImpl
import com.welderex.collection.pojo.FavoriteCategory
import welderex.hub.CollectionActionCallback

/**
 * 复习点击动作类
 * 封装复习按钮点击事件处理
 */
class ReviewClickAction(
    private val category: FavoriteCategory,
    private val onReview: (FavoriteCategory, (FavoriteCategory) -> Unit) -> Unit,
    private val onCollectionActionInterface: CollectionActionCallback?
) : () -> Unit {
    override fun invoke() {
        if (validateNotEmpty(category)) {
            // When the callback is null, the continuation does nothing. When it is non-null but
            // not an AppCollectionCallbackImpl, the cast throws.
            onReview(category) { newCategory ->
                (onCollectionActionInterface as AppCollectionCallbackImpl?)?.openReviewOrSelection(newCategory)
            }
        }
    }
}
