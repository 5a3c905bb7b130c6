/*
 * Runs one of three camera tasks on the object given at construction, chosen by the int type. With
 * 0 the target is a Camera2CameraControlImpl; with 1, a TakePictureManager issues its next
 * request; any other value takes the DefaultSurfaceProcessor branch. The target must be of the
 * class its branch casts to, or run throws a ClassCastException.
 */
package welderex.hub;

import androidx.camera.camera2.internal.Camera2CameraControlImpl;
import androidx.camera.core.imagecapture.TakePictureManager;
import androidx.camera.core.processing.DefaultSurfaceProcessor;

public final class CameraTaskRunnable implements Runnable {
    public final int type;
    public final Object target;

    public CameraTaskRunnable(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        int kind = this.type;
        Object obj = this.target;
        switch (kind) {
            case 0:
                Camera2CameraControlImpl.e((Camera2CameraControlImpl) obj);
                return;
            case 1:
                ((TakePictureManager) obj).issueNextRequest();
                return;
            default:
                DefaultSurfaceProcessor.f((DefaultSurfaceProcessor) obj);
                return;
        }
    }
}
