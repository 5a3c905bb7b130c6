/*
 * Moves one category to a new position in data through a chain of neighbour swaps, shifting the
 * items in between by one.
 */
package com.welderex.collection.ui.components

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.welderex.collection.pojo.FavoriteCategory
import welderex.hub.qw0
import java.util.Collections

internal class CollectionReorderSwap(
    private val data: SnapshotStateList<FavoriteCategory>
) : (qw0, qw0) -> Unit {
    override fun invoke(from: qw0, to: qw0) {
        var f = from.a; var t = to.a
        runCatching { CollectionBatchSwapOp@{
            if (f == t) return@CollectionBatchSwapOp
            if (f in data.indices && t in data.indices) {
                // Example: f = 1, t = 3 swaps 1↔2 then 2↔3; f = 3, t = 1 swaps 3↔2 then 2↔1. Equal
                // or out-of-range positions change nothing, and runCatching discards any
                // exception.
                if (f < t) (f until t).forEach { Collections.swap(data, it, it+1) }
                else (t+1..f).reversed().forEach { Collections.swap(data, it, it-1) }
            }
        }(); Unit }
    }
}
