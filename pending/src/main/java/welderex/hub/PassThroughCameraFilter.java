/*
 * Implements CameraX's CameraFilter by delegating the camera list to CameraFilters.b and its
 * identifier to pb0.a with this filter.
 */
package welderex.hub;

import androidx.camera.core.CameraFilter;
import androidx.camera.core.impl.CameraFilters;
import androidx.camera.core.impl.Identifier;

import java.util.List;

public final class PassThroughCameraFilter implements CameraFilter {
    @Override
    public final List filter(List list) {
        return CameraFilters.b(list);
    }

    @Override
    public final Identifier getIdentifier() {
        return pb0.a(this);
    }
}
