/*
 * Resolves a camera id through the legacy android.hardware.Camera API, returning -1 when no usable
 * camera exists.
 */
package welderex.hub;

import android.hardware.Camera;
import android.util.Log;

public final class CameraUtils {
    // A negative id selects the first back-facing camera, falling back to camera 0
    public static int findCameraId(int cameraId) {
        int numberOfCameras = Camera.getNumberOfCameras();
        if (numberOfCameras == 0) {
            Log.w("", "No cameras!");
            return -1;
        }
        boolean requested = cameraId >= 0;
        if (!requested) {
            int index = 0;
            while (true) {
                if (index >= numberOfCameras) {
                    break;
                }
                Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
                Camera.getCameraInfo(index, cameraInfo);
                // Facing 0 is a back-facing camera; with no match the loop ends with index equal
                // to numberOfCameras.
                if (cameraInfo.facing == 0) {
                    break;
                }
                index++;
            }
            cameraId = index;
        }
        if (cameraId < numberOfCameras) {
            return cameraId;
        }
        // An explicit id past the last camera gives -1, while the automatic path falls back to 0.
        // For example, three front cameras end the scan at index 3, which returns 0.
        return requested ? -1 : 0;
    }
}
