/*
 * Helpers for Compose LayoutCoordinates: the transform helpers always throw, and the bounding-box
 * helper fills in an omitted clipBounds argument before delegating.
 */
package welderex.hub;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.layout.LayoutCoordinates;

public abstract class LayoutCoordinatesUtils {
    public static void transformFrom(LayoutCoordinates layoutCoordinates, LayoutCoordinates sourceCoordinates, float[] matrix) {
        throw new UnsupportedOperationException("transformFrom is not implemented on this LayoutCoordinates");
    }

    /**
     * superMarker must be null; e.g. mask 2 with clipBounds false still clips, while mask 0 keeps
     * the caller's value.
     */
    public static Rect localBoundingBoxOf$default(LayoutCoordinates layoutCoordinates, LayoutCoordinates sourceCoordinates, boolean clipBounds, int defaultMask, Object superMarker) {
        if (superMarker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: localBoundingBoxOf");
        }
        // clipBounds defaults to true when its bit is set in the mask
        if ((defaultMask & 2) != 0) {
            clipBounds = true;
        }
        return layoutCoordinates.localBoundingBoxOf(sourceCoordinates, clipBounds);
    }

    public static void transformTo(LayoutCoordinates layoutCoordinates, LayoutCoordinates dstCoordinates, float[] matrix) {
        // Delegates to transformFrom, so it throws too.
        transformFrom(layoutCoordinates, dstCoordinates, matrix);
    }
}
