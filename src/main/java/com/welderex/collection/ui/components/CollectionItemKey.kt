/*
 * Keys each grid item by its fid and ignores its index, so a key stays with its item when the item
 * moves.
 */
package com.welderex.collection.ui.components

import com.welderex.collection.pojo.FavoriteCategory

internal object CollectionItemKey : (Int, FavoriteCategory) -> Int {
    override fun invoke(index: Int, item: FavoriteCategory): Int = item.fid
}
