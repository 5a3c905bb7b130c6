package welderex.hub

import androidx.compose.foundation.gestures.ScrollScope
import kotlin.jvm.internal.FunctionReference

/**
 * Exposes a ScrollScope as a Float-to-Float function: it scrolls by the distance and returns the
 * amount the scroll consumed.
 */
class ScrollByReference2(private val receiver: ScrollScope?) : Function1<Float, Float> {
    override operator fun invoke(distance: Float): Float {
        return (receiver as ScrollScope).scrollBy(distance)
    }
}
