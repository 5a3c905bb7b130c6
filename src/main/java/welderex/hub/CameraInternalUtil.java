/*
 * Static helpers that turn a CameraInternal into the public camera types. Control and info come
 * from its internal accessors, and the available set holds only the camera itself. The config is
 * the library default whatever camera is passed.
 */
package welderex.hub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.impl.CameraConfig;
import androidx.camera.core.impl.CameraConfigs;
import androidx.camera.core.impl.CameraInternal;

import java.util.Collections;
import java.util.LinkedHashSet;

public final class CameraInternalUtil {
    @NonNull
    public static CameraControl get(CameraInternal cameraInternal) {
        return cameraInternal.getCameraControlInternal();
    }

    @NonNull
    public static CameraInfo build(CameraInternal cameraInternal) {
        return cameraInternal.getCameraInfoInternal();
    }

    @NonNull
    public static LinkedHashSet onAvailable(CameraInternal cameraInternal) {
        // The insertion-ordered set holds exactly one element, the given camera.
        return new LinkedHashSet<>(Collections.singleton(cameraInternal));
    }

    @NonNull
    public static CameraConfig create(CameraInternal cameraInternal) {
        // The argument is ignored, so every camera gets CameraConfigs.defaultConfig().
        return CameraConfigs.defaultConfig();
    }

    // Intentionally does nothing.
    public static void wrapResult(CameraInternal cameraInternal, boolean z) {
    }

    // Intentionally does nothing.
    public static void start(CameraInternal cameraInternal, @Nullable CameraConfig cameraConfig) {
    }
}
