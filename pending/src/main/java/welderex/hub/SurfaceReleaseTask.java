/*
 * Runs one of two static calls on a ListenableFutureCompat: mode 0 passes it to
 * DeferrableSurfaces.d, and any other mode passes it to ImageCapture.c.
 */
package welderex.hub;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.impl.DeferrableSurfaces;

public final class SurfaceReleaseTask implements Runnable {
    public final int mode;
    public final ListenableFutureCompat surfaces;

    public SurfaceReleaseTask(ListenableFutureCompat surfaces, int mode) {
        this.mode = mode;
        this.surfaces = surfaces;
    }

    @Override
    public final void run() {
        if (mode != 0) {
            ImageCapture.c(surfaces);
        } else {
            DeferrableSurfaces.d(surfaces);
        }
    }
}
