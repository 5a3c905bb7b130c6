/*
 * Draws SVG text along a Path, using the renderer's fill and stroke paints when each is enabled.
 * After each drawText call the horizontal offset along the path grows by the text's width.
 */
package welderex.hub;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

public final class PathTextPainter extends SvgTextDrawer {
    public final com.caverock.androidsvg.l renderer;
    public final Path textPath;

    public PathTextPainter(com.caverock.androidsvg.l renderer, Path textPath, float startH) {
        super(renderer, startH, 0.0f);
        this.renderer = renderer;
        this.textPath = textPath;
    }

    @Override
    public final void drawText(String text) {
        // Drawing depends on renderer.V(), but the offset below advances either way, so later text
        // keeps its place along the path.
        if (renderer.V()) {
            if (renderer.c.fillEnabled) {
                Canvas canvas = renderer.a;
                float x = this.x;
                float y = this.y;
                Paint paint = renderer.c.fillPaint;
                canvas.drawTextOnPath(text, textPath, x, y, paint);
            }

            if (renderer.c.strokeEnabled) {
                Canvas canvas = renderer.a;
                float x = this.x;
                float y = this.y;
                Paint paint = renderer.c.strokePaint;
                canvas.drawTextOnPath(text, textPath, x, y, paint);
            }
        }

        float startH = this.x;
        // The advance always uses the fill paint width, even for stroke-only text: x at 10 and a
        // measured width of 42 leave x at 52.
        this.x = startH + renderer.c.fillPaint.measureText(text);
    }
}
