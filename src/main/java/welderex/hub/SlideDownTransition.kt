/*
 * Holds a shared AnimatedContent exit transition that slides the leaving content down out of its
 * container over 300 milliseconds.
 */
package welderex.hub

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween

// 向下滑动动画
object SlideDownTransition {
  val instance: AnimatedContentTransitionScope<*>.() -> ExitTransition = {
    slideOutOfContainer(
      towards = AnimatedContentTransitionScope.SlideDirection.Down,
      animationSpec = tween(300)
    )
  }
}
