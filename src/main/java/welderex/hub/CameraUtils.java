package welderex.hub;

import android.hardware.Camera;
import android.util.Log;

public final class CameraUtils {
    // A negative id selects the first back-facing camera, falling back to camera 0
    public static int findCameraId(int i) {
        int numberOfCameras = Camera.getNumberOfCameras();
        if (numberOfCameras == 0) {
            Log.w("", "No cameras!");
            return -1;
        }
        boolean z = i >= 0;
        if (!z) {
            int i3 = 0;
            while (true) {
                if (i3 >= numberOfCameras) {
                    break;
                }
                Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
                Camera.getCameraInfo(i3, cameraInfo);
                if (cameraInfo.facing == 0) {
                    break;
                }
                i3++;
            }
            i = i3;
        }
        if (i < numberOfCameras) {
            return i;
        }
        return z ? -1 : 0;
    }
}
