/*
 * Static helpers: hide queues a change that makes a SurfaceControl invisible on the given
 * transaction, and noop does nothing.
 */
package welderex.hub;

import android.view.SurfaceControl;

public final class SurfaceVisibilityHelper {
    public static void noop() {
    }

    public static void hide(SurfaceControl.Transaction transaction, SurfaceControl surfaceControl) {
        transaction.setVisibility(surfaceControl, false);
    }
}
