/*
 * Preview surface provider that forwards each surface request, unchanged, to a static
 * CameraUseCaseAdapter method.
 */
package welderex.hub;

import androidx.camera.core.Preview;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.internal.CameraUseCaseAdapter;

public final class SurfaceRequestProvider implements Preview.SurfaceProvider {

    @Override
    public final void onSurfaceRequested(SurfaceRequest request) {
        CameraUseCaseAdapter.a(request);
    }
}
