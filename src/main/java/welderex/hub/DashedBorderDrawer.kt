/*
 * Draws the content first and then a dashed outline of the given rounded shape over it, for use as
 * a draw-with-content lambda. The outline and stroke are rebuilt on each call from the current
 * size, layout direction and density.
 */
package welderex.hub

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.unit.Dp

class DashedBorderDrawer(
    private val shape: RoundedCornerShape,
    private val strokeWidth: Dp,
    private val dashLength: Dp,
    private val gapLength: Dp,
    private val cap: StrokeCap,
    private val brush: SolidColor
) : (ContentDrawScope) -> Unit {
    override fun invoke(drawScope: ContentDrawScope) {
        val outline = shape.createOutline(
            drawScope.size,
            drawScope.layoutDirection,
            drawScope
        )
        val stroke = Stroke(
            width = with(drawScope) { strokeWidth.toPx() },
            cap = cap,
            pathEffect = PathEffect.dashPathEffect(
                floatArrayOf(with(drawScope) { dashLength.toPx() }, with(drawScope) { gapLength.toPx() }), 0f
            )
        )
        drawScope.drawContent()
        drawScope.drawOutline(outline, brush, style = stroke)
    }
}
