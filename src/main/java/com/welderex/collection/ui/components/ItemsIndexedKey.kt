/*
 * Adapts a key function that takes an index and an item to an index-only one by looking up
 * items[i] before calling it.
 */
package com.welderex.collection.ui.components

import com.welderex.collection.pojo.FavoriteCategory

internal class ItemsIndexedKey(
    private val key: (Int, FavoriteCategory) -> Any,
    private val items: List<FavoriteCategory>
) : (Int) -> Any {
    override fun invoke(i: Int): Any = key(i, items[i])
}
