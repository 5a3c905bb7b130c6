/*
 * Static helper that sets a SurfaceControl builder's buffer width and height.
 */
package welderex.hub;

import android.view.SurfaceControl;

public final class SurfaceControlHelper {

    public static void setBufferSize(SurfaceControl.Builder builder, int width, int height){
        builder.setBufferSize(width,height);
    }
}
