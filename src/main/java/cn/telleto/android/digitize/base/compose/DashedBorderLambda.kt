/*
 * Draw callback that paints the content and then strokes the given shape's outline as a dashed
 * line on top. Each call rebuilds the outline for the current size and layout direction and
 * converts the Dp measures to pixels with the scope's density.
 */
package cn.telleto.android.digitize.base.compose

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp

class DashedBorderLambda(
    private val shape: Shape,
    private val strokeWidth: Dp,
    private val dashLength: Dp,
    private val gapLength: Dp,
    private val cap: StrokeCap,
    private val brush: Brush
) : Function1<ContentDrawScope, Unit> {

    override fun invoke(drawScope: ContentDrawScope) {
        val outline = shape.createOutline(drawScope.size, drawScope.layoutDirection, drawScope)

        val strokeWidthPx = drawScope.run { strokeWidth.toPx() }
        // Dash and gap alternate along the stroke; e.g. 4.dp and 2.dp at density 2 give intervals
        // of 8px on and 4px off.
        val pathEffect = PathEffect.dashPathEffect(
            floatArrayOf(drawScope.run { dashLength.toPx() }, drawScope.run { gapLength.toPx() })
        )
        val stroke = Stroke(width = strokeWidthPx, cap = cap, pathEffect = pathEffect)

        // Content first, then the dashed outline on top of it
        drawScope.drawContent()
        drawScope.drawOutline(outline = outline, brush = brush, style = stroke)
    }
}
