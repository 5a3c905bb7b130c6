package welderex.hub

import android.graphics.Camera
import android.view.animation.Animation
import android.view.animation.Transformation

/**
 * Turns a view about its vertical axis through ([centerX], [centerY]) from [fromDegrees] to
 * [toDegrees], pushing it back by up to [depthZ] (growing when [reverse], shrinking otherwise) so
 * the card seems to flip in 3D.
 */
class FlipRotateAnimation(
    private val fromDegrees: Float,
    private val toDegrees: Float,
    private val centerX: Float,
    private val centerY: Float,
    private val depthZ: Int,
    private val reverse: Boolean,
) : Animation() {
    private val camera = Camera()

    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        val degrees = fromDegrees + (toDegrees - fromDegrees) * interpolatedTime
        val matrix = t.matrix
        camera.save()
        val z = if (reverse) depthZ * interpolatedTime else depthZ * (1f - interpolatedTime)
        camera.translate(0f, 0f, z)
        camera.rotateY(degrees)
        camera.getMatrix(matrix)
        camera.restore()
        matrix.preTranslate(-centerX, -centerY)
        matrix.postTranslate(centerX, centerY)
    }
}
