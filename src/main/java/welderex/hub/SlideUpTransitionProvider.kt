/*
 * Gives an enter transition that slides new content up into its container over 300 milliseconds,
 * using the default tween easing.
 */
package welderex.hub

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween

val SlideUpTransitionProvider: AnimatedContentTransitionScope<*>.() -> EnterTransition = {
    slideIntoContainer(
        AnimatedContentTransitionScope.SlideDirection.Up,
        animationSpec = tween(durationMillis = 300)
    )
}
