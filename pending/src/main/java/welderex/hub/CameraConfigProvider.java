package welderex.hub;

import android.content.Context;

import androidx.camera.camera2.Camera2Config;
import androidx.camera.core.impl.UseCaseConfigFactory;

public final class CameraConfigProvider implements UseCaseConfigFactory.Provider {

    @Override
    public final UseCaseConfigFactory newInstance(Context context) {
        return Camera2Config.a(context);
    }

    public CameraConfigProvider() {
    }
}
