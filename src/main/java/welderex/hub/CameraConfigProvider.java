/*
 * Gives CameraX a new Camera2UseCaseConfigFactory for the supplied context each time newInstance
 * is called.
 */
package welderex.hub;

import android.content.Context;

import androidx.camera.camera2.internal.Camera2UseCaseConfigFactory;
import androidx.camera.core.impl.UseCaseConfigFactory;

public final class CameraConfigProvider implements UseCaseConfigFactory.Provider {

    @Override
    public final UseCaseConfigFactory newInstance(Context context) {
        return new Camera2UseCaseConfigFactory(context);
    }

    public CameraConfigProvider() {
    }
}
