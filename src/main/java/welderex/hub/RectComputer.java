/*
 * Computes a rectangle from a non-negative width and height and a given rectangle.
 */
package welderex.hub;

import android.graphics.Rect;

import androidx.annotation.IntRange;

public interface RectComputer {
    Rect compute(@IntRange(from = 0) int width, @IntRange(from = 0) int height, Rect rect);
}
