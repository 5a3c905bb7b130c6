/*
 * Each call to this factory object returns a new SwipeController that accepts swipes in every
 * direction.
 */
package cn.telleto.android.digitize.module.exam.adapter

import cn.telleto.android.digitize.utils.SwipeControlTouchListener
import welderex.hub.SwipeController

internal object SwipeControllerFactory : () -> SwipeController {
  override fun invoke(): SwipeController {
    val controller = SwipeController()
    controller.direction = SwipeControlTouchListener.SwipeDirection.ALL
    return controller
  }
}
