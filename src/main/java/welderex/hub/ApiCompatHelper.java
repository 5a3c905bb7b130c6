/*
 * Static wrappers for Context.bindService with an Executor and for RenderNode.setRotationZ, which
 * forward their arguments unchanged apart from fixed bind flags.
 */
package welderex.hub;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.RenderNode;

import java.util.concurrent.Executor;

public final class ApiCompatHelper {
    public static boolean bindServiceWithFlags(Context context, Intent intent, ServiceConnection conn, Executor executor) {
        // Fixed bind flags, including BIND_AUTO_CREATE.
        return context.bindService(intent, 4225, executor, conn);
    }

    /**
     * The rotation angle is in degrees about the Z axis.
     */
    public static void applyRotationZ(RenderNode renderNode, float zRotation) {
        renderNode.setRotationZ(zRotation);
    }
}
