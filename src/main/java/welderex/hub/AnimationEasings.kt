// Stand-in for the chart library's easing constants (not served): the easings the app passes to chart animations.
package welderex.hub

import android.animation.TimeInterpolator
import android.view.animation.LinearInterpolator

object AnimationEasings {
    @JvmField
    val linear: TimeInterpolator = LinearInterpolator()
}
