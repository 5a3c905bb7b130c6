/*
 * Creates a Surface that renders into the given SurfaceControl.
 */
package welderex.hub;

import android.view.Surface;
import android.view.SurfaceControl;

public final class SurfaceUtils {
    public static Surface createSurface(SurfaceControl surfaceControl) {
        return new Surface(surfaceControl);
    }
}
