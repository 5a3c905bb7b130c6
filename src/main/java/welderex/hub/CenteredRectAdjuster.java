/*
 * Returns a copy of rect moved vertically to the center between minTop and maxTop, keeping left
 * and right, and rejects a rect that extends past either bound.
 */
package welderex.hub;

import android.graphics.Rect;

public final class CenteredRectAdjuster implements RectComputer {
    @Override
    public final Rect compute(int minTop, int maxTop, Rect rect) {
        if (rect.top < minTop) {
            throw new IllegalArgumentException("top point of input rect can't be lower than minTop");
        }
        if (rect.bottom > maxTop) {
            throw new IllegalArgumentException("bottom point of input rect can't be bigger than maxTop");
        }

        Rect old = new Rect(rect);
        // For example, bounds 0 to 100 and a rect from 10 to 50 give slack 60, so the result runs
        // from 30 to 70. With odd slack, the height grows by one.
        int deltaHeight = (maxTop - minTop) - (old.bottom - old.top);
        int delta = deltaHeight / 2;
        old.top = minTop + delta;
        old.bottom = maxTop - delta;
        return old;
    }
}
