/*
 * Ends a drag in the reorderable list. If an item is being dragged, its key is kept in pendingKey
 * while a coroutine springs the drag offset back to zero, and that key is cleared once the
 * animation finishes. The drag, target and hover state that others observe is cleared at once,
 * auto-scroll is asked to stop, and onFinished runs.
 */
package welderex.hub

import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.spring
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntOffset
import kotlinx.coroutines.launch

class ResetSelectionAction(
    private val holder: ReorderableItemScope,
    private val onFinished: () -> Unit,
) {
    fun run() {
        val state = holder.state

        // Both values come from the current item. fromOffset later becomes targetOffset, or falls
        // back to IntOffset.Zero when no item is being dragged.
        val fromOffset = state.currentItem()?.offset
        val fromIndex = state.currentItem()?.index
        val keyState = state.keyState

        if (fromIndex != null) {
            // 记录本次结束拖拽要用到的 key
            state.pendingKey.value = keyState.value
            // The start offset is read synchronously, before the launched coroutine runs and
            // before the state below is cleared.
            val start = state.currentOffset()
            // 动画：从 start → Zero
            state.scope.launch {
                // Snapping first makes the spring begin at start, whatever value the animatable
                // held before.
                state.offsetAnimatable.snapTo(start)
                state.offsetAnimatable.animateTo(
                    targetValue = Offset.Zero,
                    animationSpec = spring(
                        stiffness = Spring.StiffnessMediumLow,
                        visibilityThreshold = Offset.VisibilityThreshold
                    )
                )
                // This runs only after animateTo returns, so pendingKey outlives keyState for the
                // whole bounce-back.
                state.pendingKey.value = null
            }
        }

        // 立刻清对外可观察状态，回弹动画在上面那条 coroutine 里跑着
        state.dragPosition.value = Offset.Zero
        // This is the same holder read earlier, so its old value was already copied to pendingKey.
        keyState.value = null
        state.targetOffset.value = fromOffset ?: IntOffset.Zero

        val autoScroll = state.autoScroll
        // Stopping runs in auto-scroll's own scope, so it may finish after run returns.
        autoScroll.scope.launch {
            autoScroll.stop()
        }

        // 清掉悬停信息
        state.hoverTarget.value = null
        state.hoverIndex.value = null
        // This is called synchronously, while the spring animation may still be running.
        onFinished()
    }
}
