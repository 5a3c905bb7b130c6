package cn.telleto.android.digitize.base.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Fills the draw area with a linear gradient at [angle] degrees. The end point is the
 * center moved half the diagonal along the angle, clamped to the bounds and flipped
 * vertically; the start point mirrors it across the area.
 */
internal class GradientBackgroundDrawer(
    private val angle: Float,
    private val colors: List<Color>
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        val angleInRad = angle / 180f * 3.141592653589793
        val distance = sqrt(
            (scope.size.width.pow(2) + scope.size.height.pow(2))
        ) / 2f
        val xDistance = distance * cos(angleInRad).toFloat()
        val yDistance = distance * sin(angleInRad).toFloat()
        val offset =
            scope.center + Offset(xDistance, yDistance)

        // Each coordinate is clamped to the bounds. y is flipped because screen y grows downward,
        // so positive angles point up.
        val handleOffset =
            Offset(
                min(
                    if (offset.x < 0f) 0f else offset.x,
                    scope.size.width
                ),
                scope.size.height - min(
                    if (offset.y < 0f) 0f else offset.y,
                    scope.size.height
                )
            )


        // Example: 100x100 at angle 0 gives end (100,50) and start (0,50), left to right. At angle
        // 90 it gives end (50,0) and start (50,100), bottom to top.
        val handleNextOffset = Offset(scope.size.width, scope.size.height) - handleOffset

        scope.drawRect(
            brush = Brush.linearGradient(
                colors = colors,
                start = handleNextOffset,
                end = handleOffset
            ),
            size = scope.size,
        )
    }
}
