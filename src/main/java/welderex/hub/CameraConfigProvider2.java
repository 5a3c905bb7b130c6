/*
 * Exposes one static lookup that returns null for any camera info and context.
 */
package welderex.hub;

import android.content.Context;

import androidx.camera.core.CameraInfo;
import androidx.camera.core.impl.CameraConfig;

public final class CameraConfigProvider2 {
    public static CameraConfig getCameraConfig(CameraInfo cameraInfo, Context context) {
        return null;
    }
}
