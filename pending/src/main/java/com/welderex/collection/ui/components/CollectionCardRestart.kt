/*
 * Bundles every input of a collection card into one object and, when invoked inside a composition,
 * hands them to CollectionCard. The values are fixed at construction, so showing different state
 * means building a new instance.
 */
package com.welderex.collection.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.welderex.collection.pojo.FavoriteCategory

import welderex.hub.CollectionActionListener

class CollectionCardRestart(
    private val modifier: Modifier,
    private val category: FavoriteCategory,// 收藏夹
    private val onCollectionActionInterface: CollectionActionListener,// 功能操作回调
    private val onReview: Function2<String, String, Unit>,
    private val isEditMode: Boolean,// 是否处于编辑模式
    private val isSelected: Boolean,// 是否被选中
    private val onSelect: Function1<Int, Unit>,// 选中收藏夹
    private val onClick: Function0<Unit>,// 点击回调
    private val onSetDefault: Function0<Unit>,// 设置为默认收藏夹
    private val onRename: Function0<Unit>,// 重命名收藏夹
) {
    @Composable
    operator fun invoke() {
        // Every constructor value is forwarded by name without change.
        CollectionCard(
            modifier = modifier,
            category = category,
            onCollectionActionInterface = onCollectionActionInterface,
            onReview = onReview,
            isEditMode = isEditMode,
            isSelected = isSelected,
            onSelect = onSelect,
            onClick = onClick,
            onSetDefault = onSetDefault,
            onRename = onRename
        )
    }
}
