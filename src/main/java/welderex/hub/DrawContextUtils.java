/*
 * Static accessors for a Compose DrawContext that never read or change the context: the three
 * setters discard their arguments, and the getters return fixed defaults such as a left-to-right
 * direction and the library's default density.
 */
package welderex.hub;

import androidx.compose.ui.graphics.Canvas;
import androidx.compose.ui.graphics.drawscope.DrawContext;
import androidx.compose.ui.graphics.drawscope.DrawContextKt;
import androidx.compose.ui.graphics.drawscope.EmptyCanvas;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

public abstract class DrawContextUtils {
    public static void setCanvas(DrawContext context, Canvas value) {
    }

    public static void setLayoutDirection(DrawContext context, LayoutDirection value) {
    }

    public static void setDensity(DrawContext context, Density value) {
    }

    /**
     * Each call returns the library's single EmptyCanvas.
     */
    public static Canvas createCanvas(DrawContext context) {
        return EmptyCanvas.INSTANCE;
    }

    /**
     * Ltr is returned even for right-to-left layouts, since the context is not consulted.
     */
    public static LayoutDirection getLayoutDirection(DrawContext context) {
        return LayoutDirection.Ltr;
    }

    public static Density getDensity(DrawContext context) {
        return DrawContextKt.getDefaultDensity();
    }
}
