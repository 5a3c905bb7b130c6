/*
 * Derives scroll figures for a lazy layout from its semantic state, using fixed constants instead
 * of measured item sizes.
 */
package welderex.hub;

import androidx.compose.foundation.lazy.layout.LazyLayoutSemanticState;

public abstract class LazyLayoutScrollUtils {

    public static float computeScrollOffset(LazyLayoutSemanticState state) {
        float scrollOffset;

        // Adds 100 when the layout can still scroll forward, so the result exceeds the current
        // pseudo offset while more content remains.
        if (state.getCanScrollForward()) {
            scrollOffset = state.pseudoScrollOffset() + 100;
        } else {
            scrollOffset = state.pseudoScrollOffset();
        }

        return scrollOffset;
    }

    public static float computeAbsoluteScrollPosition(LazyLayoutSemanticState state) {
        LazyLayoutSemanticState lazyLayoutSemanticState = state;

        int scrollOffset = lazyLayoutSemanticState.getFirstVisibleItemScrollOffset();

        int firstVisibleItemIndex = lazyLayoutSemanticState.getFirstVisibleItemIndex();

        // Treats every item as 500 units tall: index 3 with an in-item offset of 20 gives 1520.
        return scrollOffset + 500 * firstVisibleItemIndex;
    }
}
