package welderex.hub

import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.RelativeLayout

/**
 * Grows the width of [target] toward [targetWidth] by interpolatedTime
 * and sets it to MATCH_PARENT (-1) once the animation finishes.
 */
class ExpandWidthAnimation(
    private val target: RelativeLayout,
    private val targetWidth: Int
) : Animation() {

    public override fun applyTransformation(interpolatedTime: Float, transformation: Transformation?) {
        val params = target.getLayoutParams()
        // The last frame sets -1, which is MATCH_PARENT; for example, targetWidth 400 at 0.5 gives
        // 200.
        params.width = if (interpolatedTime == 1.0f) -1 else (targetWidth * interpolatedTime).toInt()
        target.requestLayout()
    }

    override fun willChangeBounds(): Boolean = true
}
