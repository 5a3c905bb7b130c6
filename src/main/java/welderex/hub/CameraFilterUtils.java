/*
 * Returns CameraFilter.DEFAULT_ID for any filter; the argument is never read, so every filter gets
 * the same identifier.
 */
package welderex.hub;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;
import androidx.camera.core.CameraFilter;
import androidx.camera.core.impl.Identifier;

public final class CameraFilterUtils {
    @NonNull
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public static Identifier defaultIdentifier(CameraFilter cameraFilter) {
        return CameraFilter.DEFAULT_ID;
    }
}
