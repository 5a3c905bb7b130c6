/*
 * Each click recomputes the selection from the visible ids captured at construction.
 */
package com.welderex.collection.ui.components

import androidx.compose.runtime.MutableState

// Toggles between selecting every visible collection and selecting none.
class SelectAllClick(
    private val visibleCollectionIds: Set<Int>,
    private val currentSelectedIds: MutableState<Set<Int>>,
) : () -> Unit {
    override fun invoke() {
        currentSelectedIds.value =
            if (visibleCollectionIds.isNotEmpty() && currentSelectedIds.value.run {
                    size == visibleCollectionIds.size && containsAll(
                        visibleCollectionIds
                    )
                }
            ) {
                emptySet()
            } else {
                visibleCollectionIds
            }
    }
}
