/*
 * Helpers over Compose's Path that call its own methods. arcToRect first converts the radian
 * angles to degrees, so a startAngle of π/2 becomes 90. addPathWithOffset defaults to no offset.
 */
package welderex.hub

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Path

// The angles are given in radians and converted to degrees.
fun Path.arcToRect(
    rect: Rect,
    startAngle: Float,
    sweepAngle: Float,
    forceMoveTo: Boolean
) {
    arcTo(rect, degrees(startAngle), degrees(sweepAngle), forceMoveTo)
}


fun Path.resetPath() {
    reset()
}

fun Path.transform(m: FloatArray) {
}


fun Path.addPathWithOffset(path: Path, offset: Offset = Offset.Zero) {
    addPath(path, offset)
}

private fun degrees(radians: Float): Float = Math.toDegrees(radians.toDouble()).toFloat()
