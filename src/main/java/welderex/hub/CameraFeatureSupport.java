/*
 * Camera capability checks that all report false, whatever camera info or metering action is
 * passed.
 */
package welderex.hub;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.ExperimentalZeroShutterLag;
import androidx.camera.core.FocusMeteringAction;

public final class CameraFeatureSupport {
    @ExperimentalZeroShutterLag
    public static boolean isZeroShutterLagSupported(CameraInfo info) {
        return false;
    }

    public static boolean isFocusMeteringSupported(CameraInfo info, @NonNull FocusMeteringAction action) {
        return false;
    }

    @RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
    public static boolean isLibraryFeatureSupported(CameraInfo info) {
        return false;
    }
}
