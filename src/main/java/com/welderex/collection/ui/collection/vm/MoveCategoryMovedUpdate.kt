/*
 * Defers writing the candidate weight of the moved category; it is the same database write as the
 * rebalance step.
 */
package com.welderex.collection.ui.collection.vm

import com.welderex.collection.api.DBCollectionApi
import com.welderex.collection.pojo.FavoriteCategory

class MoveCategoryMovedUpdate(
    private val movedItem: FavoriteCategory,
    private val newWeightCandidate: Double
) : () -> Unit {
    override fun invoke() {
        DBCollectionApi.updateCollectionWeight(
            movedItem.type,
            movedItem.fid,
            newWeightCandidate
        )
    }
}
