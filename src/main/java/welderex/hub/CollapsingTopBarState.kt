package welderex.hub

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import com.welderex.shop.components.TopStates

class CollapsingTopBarState(collapsedHeightDp: Float, density: Density) {

    val offsetState = mutableStateOf(Offset(0f, 0f))
    val topStatesState = mutableStateOf(TopStates.EXPANDED)
    /**
     * -1 means not set yet. Calling updateScrollState then throws, because the coerce range would
     * have min above max.
     */
    val scrollOffsetState = mutableStateOf(-1)
    val alphaState = mutableStateOf(1f)

    // The collapsed Pixel used adjust and coerce the offset y value
    val collapsedHeightPx = with(density) { collapsedHeightDp.dp.toPx().toInt() }

    // The current scroll offset, -1 until it is set
    val scrollOffset: Int
        get() = scrollOffsetState.value

    // Using the scroll offset readjust the offset y and update alpha and state
    fun updateScrollState(): Int {
        // Adding the offset y to the scroll offset
        val current = scrollOffset + offsetState.value.y.toInt()
        // Making sure that the current value is matched within the range and stored
        val safeCurrent = current.coerceIn(collapsedHeightPx, scrollOffset)

        // If scrollOffset equals collapsedHeightPx, both bounds match and this collapsed branch
        // wins.
        if (safeCurrent == collapsedHeightPx) {
            // Pinning the offset y at the collapsed position
            offsetState.value = Offset(0f, -(scrollOffset-collapsedHeightPx.toFloat()))
            // Fading out the content
            alphaState.value = 0f

            // Changing the State into Collapsed
            if (TopStates.COLLAPSED != topStatesState.value) {
                topStatesState.value = TopStates.COLLAPSED
            }
        }
        else if (safeCurrent == scrollOffset) {
            // Resetting the offset y value
            offsetState.value = Offset.Zero
            // Showing again the content
            alphaState.value = 1f

            // Changing back to its default state i.e., Expanded
            if (TopStates.EXPANDED != topStatesState.value) {
                topStatesState.value = TopStates.EXPANDED
            }
        }
        else {
            // Determining the current alpha value depends upon the safeCurrent value
            alphaState.value =  1 - ((scrollOffset-safeCurrent)/(scrollOffset-collapsedHeightPx.toFloat()))

            // Changing the State into Scrolling
            if (TopStates.SCROLLING != topStatesState.value) {
                topStatesState.value = TopStates.SCROLLING
            }
        }

        // Returns the clamped height, always between collapsedHeightPx and scrollOffset.
        return safeCurrent
    }

}
