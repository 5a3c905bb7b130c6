/*
 * Tracks the layout span and visual displacement of each item in a reorderable list, reorders
 * items live while one is dragged, and animates a released item into its final slot. Each index
 * owns an Animatable holding its displacement from its layout offset and a DraggableState whose
 * callback snaps that displacement, finds the item whose span the dragged edge entered, moves the
 * entry in items, re-lays out offsets and reports onMove. settle runs after release: it searches
 * for a target slot, clears draggedIndex, springs the item there or back to zero, then calls
 * onSettle and clears settlingIndex.
 */
package sh.calvin.reorderable

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.gestures.DraggableState
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.unit.LayoutDirection

import welderex.hub.ReorderableItem
import welderex.hub.SpringSpecs

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

public class ReorderableListState(
    count: Int,
    dragDelta: Float,
    public val onMove: (from: Int, to: Int) -> Unit,
    public val onSettle: (from: Int, to: Int) -> Unit,
    scope: CoroutineScope,
    private val orientation: Orientation,
    private val layoutDirection: LayoutDirection,
) {
    /**
     * One entry per index, holding offset and size; they start at zero, and a zero size can never
     * satisfy the span checks below, so nothing matches until these are filled in.
     */
    public val items: ArrayList<ReorderableItem> = ArrayList<ReorderableItem>(count).apply {
        repeat(count) { add(ReorderableItem(0f, 0)) }
    }

    /**
     * Displacement of each item from its layout offset, kept in a snapshot list so composition
     * reads of it are tracked.
     */
    public val animatables: SnapshotStateList<Animatable<Float, AnimationVector1D>> =
        List(count) { Animatable(0f) }.toMutableStateList()

    public val draggedIndex: MutableState<Int?> = mutableStateOf(null)

    /**
     * The list index of the item currently being animated back to its resting position.
     * Null when no settle animation is in progress.
     */
    public val settlingIndex: MutableState<Int?> = mutableStateOf(null)

    /**
     * Derived, so readers are notified only when a drag starts or ends rather than on every index
     * change.
     */
    public val isAnyItemDragging: State<Boolean> = derivedStateOf { draggedIndex.value != null }

    /**
     * Picks the slot the released item's target position falls into, springs to it with the fling
     * velocity, then reports the move through onSettle.
     */
    public suspend fun settle(index: Int, velocity: Float) {
        val startOffset = items[index].offset
        val currEnd = items[index].offset + items[index].size

        // Resting position once the current animation ends, for example offset 100 with target
        // displacement -60 gives 40.
        val targetOffset = animatables[index].targetValue + items[index].offset
        val targetEnd = targetOffset + items[index].size

        val targetIndexFunc: ((Int, ReorderableItem) -> Boolean)? = when {
            // Moving back: a candidate must start before the item and contain its new leading
            // edge; with items at 0..50 and 50..100, a target of 40 matches the first.
            targetOffset < startOffset -> { itemIndex, item ->
                itemIndex != index && item.offset < startOffset &&
                    targetOffset < (item.offset + item.size) && targetOffset >= item.offset
            }
            // Moving forward: a candidate must end past the item's current end and contain its new
            // trailing edge.
            targetOffset > startOffset -> { itemIndex, item ->
                itemIndex != index && (item.offset + item.size) > currEnd &&
                    targetEnd < (item.offset + item.size) && targetEnd >= item.offset
            }
            else -> {
                null
            }
        }

        // Search from the start or the end of the list depending on drag direction and layout direction
        val targetIndex: Int? = run {
            if (targetIndexFunc == null) return@run null
            // In horizontal right-to-left layouts the scan order is flipped for each direction.
            if (orientation == Orientation.Horizontal && layoutDirection == LayoutDirection.Rtl) {
                if (targetOffset < startOffset) {
                    for (itemIndex in items.lastIndex downTo 0) {
                        if (targetIndexFunc(itemIndex, items[itemIndex])) return@run itemIndex
                    }
                } else if (targetOffset > startOffset) {
                    items.forEachIndexed { itemIndex, item ->
                        if (targetIndexFunc(itemIndex, item)) return@run itemIndex
                    }
                }
            } else if (targetOffset < startOffset) {
                items.forEachIndexed { itemIndex, item ->
                    if (targetIndexFunc(itemIndex, item)) return@run itemIndex
                }
            } else if (targetOffset > startOffset) {
                for (itemIndex in items.lastIndex downTo 0) {
                    if (targetIndexFunc(itemIndex, items[itemIndex])) return@run itemIndex
                }
            }
            null
        }

        // Stop treating the item as dragged before the settle animation runs
        draggedIndex.value = null

        // No slot found: the item springs back to zero displacement and onSettle is not called.
        if(targetIndex == null){
            animatables[index].animateTo(
                targetValue = 0f,
                animationSpec = SpringSpecs.defaultSpring,
                initialVelocity = velocity
            )
            settlingIndex.value = null
            return
        }

        val targetLayoutOffset = items[targetIndex].offset - items[index].offset

        // Forward moves align the item's end with the target's end; dragged 0..50 and target
        // 50..120 gives 120 - 50 = 70, so the item ends at 120. Backward moves align the starts.
        val animateTo =
            if (targetLayoutOffset > 0f) {
                val nextStart = items[targetIndex].offset + items[targetIndex].size
                val currEndWithOffset = items[index].offset + items[index].size
                nextStart - currEndWithOffset
            } else {
                targetLayoutOffset
            }

        animatables[index].animateTo(
            targetValue = animateTo,
            animationSpec = SpringSpecs.defaultSpring,
            initialVelocity = velocity
        )
        // Called only after the animation completes, so the caller sees the final indices after
        // the motion.
        onSettle(index, targetIndex)
        settlingIndex.value = null
    }

    public val draggableStates: SnapshotStateList<DraggableState> = List(count) { index ->
        DraggableState { delta ->
            val offsetAfterDrag = animatables[index].value + delta
            // snapTo suspends, so it is launched; the next delta may read the value before this
            // snap applies.
            scope.launch {
                animatables[index].snapTo(offsetAfterDrag)
            }

            val currIndex = index
            val targetIndex = when {
                delta > 0 -> items.indexOfFirst {
                    // Forward drags test the trailing edge, backward drags the leading edge, both
                    // using the target displacement.
                    val targetEnd = items[index].offset + items[index].size + animatables[index].targetValue
                    targetEnd >= it.offset && targetEnd < it.offset + it.size
                }.takeIf { it != -1 }
                delta < 0 -> items.indexOfFirst {
                    val targetOffset = items[index].offset + animatables[index].targetValue

                    targetOffset < (it.offset + it.size) && targetOffset >= it.offset
                }.takeIf { it != -1 }
                else -> null
            }

            if (targetIndex != null && currIndex != targetIndex) {

                val nextOffset = items[currIndex].offset
                val firstOffset = items.first().offset
                items.add(targetIndex, items.removeAt(currIndex))

                // Rebuilds offsets from the first item's offset, adding dragDelta as spacing;
                // first at 0 with sizes 50 and 60 and dragDelta 8 gives 0 and 58.
                var accumulatedOffset = firstOffset
                items.forEach {
                    it.offset = accumulatedOffset
                    accumulatedOffset += it.size + dragDelta
                }

                onMove(currIndex, targetIndex)

                // Difference between the offset now held at currIndex and the dragged item's
                // offset before the move, added to its displacement.
                val delta = items[currIndex].offset - nextOffset
                scope.launch {
                    animatables[index].snapTo(animatables[index].value + delta)
                }
            }
        }
    }.toMutableStateList()
}
