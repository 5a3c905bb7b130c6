/*
 * Reports null as the content type for every index. It reads items first, so an out-of-range index
 * throws.
 */
package com.welderex.collection.ui.components

import com.welderex.collection.pojo.FavoriteCategory

internal class ItemsIndexedContentType(
    private val items: List<FavoriteCategory>
) : (Int) -> Any? {
    override fun invoke(i: Int): Any? {
        items[i]
        return null
    }
}
