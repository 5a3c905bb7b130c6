/*
 * Forwards a move to onMove only when the two indices differ, dropping moves onto the same
 * position.
 */
package com.welderex.collection.ui.components

internal class CollectionMoveCallback(private val onMove: (Int, Int) -> Unit) : (Int, Int) -> Unit {
    override fun invoke(fromIndex: Int, toIndex: Int) {
        if (fromIndex != toIndex) {
            onMove(fromIndex, toIndex)
        }
    }
}
