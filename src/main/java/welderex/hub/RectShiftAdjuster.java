/*
 * Returns a copy of the rect, moved right so its right edge reaches the given right, keeping its
 * width. Left 10 and right 50, with right 80, give 40 to 80.
 */
package welderex.hub;

import android.graphics.Rect;

public final class RectShiftAdjuster implements RectComputer {
    @Override
    public final Rect compute(int left, int right, Rect rect) {
        Rect adjusted = new Rect(rect);
        int currentRight = adjusted.right;
        if (currentRight < right) {
            adjusted.left = (right - currentRight) + adjusted.left;
            adjusted.right = right;
        }
        return adjusted;
    }
}
