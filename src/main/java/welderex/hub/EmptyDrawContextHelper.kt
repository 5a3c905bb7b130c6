/*
 * Gives fixed answers for a DrawContext's canvas, density and layout direction, and every setter
 * ignores its arguments. The context parameter is never read. Each getCanvas call wraps a new
 * android.graphics.Canvas with no bitmap, density is always 1f and the direction is always
 * left-to-right.
 */
package welderex.hub

import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

object EmptyDrawContextHelper {
    @JvmStatic
    fun getCanvas(context: DrawContext): Canvas = Canvas(android.graphics.Canvas())

    @JvmStatic
    fun setCanvas(context: DrawContext, canvas: Canvas) {}

    @JvmStatic
    fun getDensity(context: DrawContext): Density = Density(1f)

    @JvmStatic
    fun setDensity(context: DrawContext, density: Density) {}

    @JvmStatic
    fun getLayoutDirection(context: DrawContext): LayoutDirection = LayoutDirection.Ltr

    @JvmStatic
    fun setLayoutDirection(context: DrawContext, layoutDirection: LayoutDirection) {}
}
