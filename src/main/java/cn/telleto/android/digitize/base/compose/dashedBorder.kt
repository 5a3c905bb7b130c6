// The app's dashed-border modifier (function missing from the tree): the form its callers use.
package cn.telleto.android.digitize.base.compose

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.addOutline
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp

/** Draws a dashed outline of shape over the content: dashes of dashLength with gapLength between. */
fun Modifier.dashedBorder(
    color: Color,
    shape: Shape,
    width: Dp,
    dashLength: Dp,
    gapLength: Dp,
    cap: StrokeCap = StrokeCap.Butt,
): Modifier = drawWithContent {
    drawContent()
    val strokePx = width.toPx()
    val outline = shape.createOutline(size, layoutDirection, this)
    val path = Path().apply { addOutline(outline) }
    drawPath(
        path = path,
        color = color,
        style = Stroke(
            width = strokePx,
            cap = cap,
            pathEffect = PathEffect.dashPathEffect(floatArrayOf(dashLength.toPx(), gapLength.toPx()), 0f),
        ),
    )
}
