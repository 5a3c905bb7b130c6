/*
 * Defers writing the rebalanced weight of one category, keyed by its type and fid, until invoke is
 * called.
 */
package com.welderex.collection.ui.collection.vm

import com.welderex.collection.api.DBCollectionApi
import com.welderex.collection.pojo.FavoriteCategory

class MoveCategoryItemUpdate(
    private val item: FavoriteCategory,
    private val rebalancedWeight: Double
) : () -> Unit {
    override fun invoke() {
        DBCollectionApi.updateCollectionWeight(
            item.type,
            item.fid,
            rebalancedWeight
        )
    }
}
