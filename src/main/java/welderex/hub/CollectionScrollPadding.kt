/*
 * Converts absolute pixel padding into the start and end padding along a scroll axis, and swaps
 * the two for reversed layouts.
 */
package welderex.hub

import androidx.compose.foundation.gestures.Orientation

data class CollectionScrollPadding(val start: Float, val end: Float) {
    companion object {
        val ZERO = CollectionScrollPadding(0f, 0f)
    }

    internal object ScrollPaddingFactory {
        fun create(orientation: Orientation, absolutePixelPadding: AbsolutePixelPadding, reverseLayout: Boolean): CollectionScrollPadding {
            var scrollPadding = when (orientation) {
                // Vertical scrolling uses top and bottom; horizontal scrolling uses start and end.
                Orientation.Vertical -> CollectionScrollPadding(start = absolutePixelPadding.top, end = absolutePixelPadding.bottom)
                Orientation.Horizontal -> CollectionScrollPadding(start = absolutePixelPadding.start, end = absolutePixelPadding.end)
            }

            // A reversed layout scrolls from the far edge, so vertical top 8 and bottom 24 become
            // start 24 and end 8.
            if (reverseLayout) {
                scrollPadding = CollectionScrollPadding(
                    start = scrollPadding.end,
                    end = scrollPadding.start,
                )
            }

            return scrollPadding
        }
    }
}
