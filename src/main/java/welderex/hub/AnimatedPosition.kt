/*
 * Animates an item back to its resting place: animateToPosition records the target position, jumps
 * the drawn offset to the given packed value and springs it to zero. Drawing code reads the target
 * through getPosition and the current offset through getOffsetPacked.
 */
package welderex.hub

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.spring
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset

class AnimatedPosition :
    PositionAnimation {

    private val stiffness = Spring.StiffnessMediumLow
    private val offsetAnimatable = Animatable(Offset.Zero, Offset.VectorConverter)
    private val positionState = mutableStateOf<ItemPosition?>(null)

    override suspend fun animateToPosition(position: ItemPosition, offset: Long) {
        positionState.value = position
        // Snapping first makes each run start from the given offset, not from where an earlier run
        // stopped.
        offsetAnimatable.snapTo(Offset(offset))
        offsetAnimatable.animateTo(
            Offset.Zero,
            spring(stiffness = stiffness, visibilityThreshold = Offset.VisibilityThreshold)
        )
        // Cleared only after the spring finishes, so getPosition is null once the item has
        // settled.
        positionState.value = null
    }

    override fun getPosition(): ItemPosition? = positionState.value

    override fun getOffsetPacked(): Long = offsetAnimatable.value.packedValue
}
