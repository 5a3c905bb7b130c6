/*
 * Invoking it calls validateNotEmpty on the category. Only if that returns true is the callback
 * null-checked, and neither result leads to any further call.
 */
package com.welderex.collection.ui.components

import com.welderex.collection.pojo.FavoriteCategory
import welderex.hub.CollectionActionCallback

/**
 * 分类检查动作类
 * 仅校验分类，回调对此动作不做处理
 */
class CategoryCheckAction(
    private val category: FavoriteCategory,
    private val onCollectionActionInterface: CollectionActionCallback?
) : () -> Unit {
    override fun invoke() {
        if (validateNotEmpty(category) && onCollectionActionInterface != null) {
            // 回调对此动作不做处理
        }
    }
}
