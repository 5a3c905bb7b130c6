/*
 * Builds an Android Path for a straight line with arrow heads, driven by touch-style calls:
 * startShape fixes the start point, each updateShape call moves the end point and may rebuild the
 * path, and stopShape only logs. The path is rebuilt only after the end has moved at least 4
 * pixels on either axis since the last rebuild. drawArrowHead adds two short strokes at whichever
 * end it is pointed at.
 */
package welderex.hub;

import android.content.Context;
import android.graphics.Path;
import android.util.Log;

import ja.burhanrashid52.photoeditor.shape.ArrowPointerLocation;

public final class ArrowLineShape extends BaseShape {
    /**
     * Upper bound, in pixels, for the length of each arrow-head stroke.
     */
    public final float arrowHeadSize;
    public float lastX, lastY;

    public ArrowLineShape(Context context) {
        super("LineShape");
        // Converts 32 density-independent units to pixels and rounds to the nearest whole number:
        // at density 2.0, 64 + 0.5 truncates to 64.
        this.arrowHeadSize = (int) ((context.getResources().getDisplayMetrics().density * 32) + 0.5f);
    }

    @Override
    public final void updateShape(float x, float y) {
        this.currentX = x;
        this.currentY = y;
        // Moves smaller than 4 pixels on both axes keep the old path; lastX and lastY hold the end
        // point of the last rebuild and start at zero.
        if (Math.abs(x - this.lastX) >= 4.0f || Math.abs(y - this.lastY) >= 4.0f) {
            Path path = new Path();
            // The location is fixed to BOTH, so both branches below run: the first puts a head at
            // the start point, the second at the current point.
            ArrowPointerLocation arrowPointerLocation = ArrowPointerLocation.BOTH;
            if (arrowPointerLocation == ArrowPointerLocation.START || arrowPointerLocation == ArrowPointerLocation.BOTH) {
                drawArrowHead(path, x, y, startX, startY);
            }
            if (arrowPointerLocation == ArrowPointerLocation.END || arrowPointerLocation == ArrowPointerLocation.BOTH) {
                drawArrowHead(path, startX, startY, x, y);
            }
            path.moveTo(this.startX, this.startY);
            path.lineTo(this.currentX, this.currentY);
            path.close();
            this.path = path;
            this.lastX = x;
            this.lastY = y;
        }
    }


    @Override
    public final void startShape(float x, float y) {
        Log.d(this.tag, "startShape@ " + x + "," + y);
        this.startX = x;
        this.startY = y;
    }

    @Override
    public final void stopShape() {
        Log.d(this.tag, "stopShape");
    }

    public final void drawArrowHead(Path path, float fromX, float fromY, float toX, float toY) {
        float angle = (float) Math.atan2(toY - fromY, toX - fromX);
        // Each head stroke is 40% of the line length, capped at arrowHeadSize: a 100-pixel line
        // gives 40, and a 200-pixel line at density 2 gives 80, which is cut to 64.
        float headLength = ((float) Math.hypot(toX - fromX, toY - fromY)) / 2.5f;
        float maxLength = this.arrowHeadSize;
        if (headLength > maxLength) {
            headLength = maxLength;
        }
        // each side of the head is turned 30 degrees away from the line
        float leftAngle = angle - 0.5235988f;

        // 绘制箭头的两条边
        path.moveTo(toX, toY);
        // Subtracting steps back from the tip toward the tail: from (0,0) to (100,0) with a head
        // length of 40, the two strokes end at (65.4, 20) and (65.4, -20).
        path.lineTo(toX - (headLength * ((float) Math.cos(leftAngle))), toY - (headLength * ((float) Math.sin(leftAngle))));
        path.moveTo(toX, toY);
        float rightAngle = angle + 0.5235988f;
        path.lineTo(toX - (headLength * ((float) Math.cos(rightAngle))), toY - (headLength * ((float) Math.sin(rightAngle))));
    }
}
