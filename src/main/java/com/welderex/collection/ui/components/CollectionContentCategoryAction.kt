/*
 * A file-private function object that runs the given action on the given favorite category and
 * returns nothing.
 */
package com.welderex.collection.ui.components

import com.welderex.collection.pojo.FavoriteCategory

/**
 * 把收藏夹交给传入的操作
 */
private object CollectionContentCategoryAction: Function2<FavoriteCategory, Function1<FavoriteCategory, Unit>, Unit> {
    override fun invoke(
        category: FavoriteCategory,
        action: Function1<FavoriteCategory, Unit>
    ) {
        action(category)
    }
}
