/*
 * Create-category callback that ignores the category and never calls the Int callback.
 */
package com.welderex.collection.ui.components

import com.welderex.collection.pojo.FavoriteCategory

internal object CollectionHomeScreenPreviewNoOpCategory :
    ((FavoriteCategory, (Int) -> Unit) -> Unit) {
    override fun invoke(category: FavoriteCategory, callback: (Int) -> Unit) {}
}
