/*
 * A FavoriteCategory callback that does nothing, for callers that must supply one.
 */
package com.welderex.collection.ui.components

import com.welderex.collection.pojo.FavoriteCategory

internal object CollectionHomeScreenNoop : (FavoriteCategory) -> Unit {
    override fun invoke(it: FavoriteCategory) {
        // 空实现
    }
}
