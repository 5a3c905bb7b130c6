/*
 * A plain mutable holder that pairs a SurfaceHolder with a SurfaceTexture. Both fields start null.
 */
package welderex.hub;

import android.graphics.SurfaceTexture;
import android.view.SurfaceHolder;

public final class SurfaceHolderPair {
    public SurfaceHolder holder;
    public SurfaceTexture texture;
}
