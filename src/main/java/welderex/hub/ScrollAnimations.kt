// The tab row's scroll animation: the tween its scroll-to calls share.
package welderex.hub

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween

/** Same timing as the tab indicator's own movement (TabIndicatorOffset), so both arrive together. */
object ScrollAnimations {
    val tweenSpec: AnimationSpec<Float> = tween(durationMillis = 250, easing = FastOutSlowInEasing)
}
