/*
 * Opens a camera through the legacy Camera API and wraps its id, facing and orientation in an
 * OpenCamera. It returns null when there are no cameras. A negative id picks the first back-facing
 * camera, falling back to camera 0 if none exists. A non-negative id is opened only when it is
 * below the camera count, and otherwise gives null.
 */
package welderex.hub

import android.hardware.Camera

object CameraOpener {
    private val TAG: String by lazy(CameraSimpleNameProvider)

    /** Open a camera using the legacy [Camera] API. */
    fun openCamera(cameraId: Int): OpenCamera? {
        val numCameras = Camera.getNumberOfCameras()
        if (numCameras == 0) {
            return null
        }

        val requestedCameraId = cameraId >= 0

        var selectedCameraId: Int
        var outInfo: Camera.CameraInfo?
        if (!requestedCameraId) {
            // Open the first BACK facing camera.
            var backCameraInfo: Camera.CameraInfo? = null
            // numCameras marks "not found", so the selection below detects a missing back camera
            // by selectedCameraId >= numCameras.
            var backCameraId = numCameras
            var i = 0
            while (i < numCameras) {
                val currentInfo = Camera.CameraInfo()
                Camera.getCameraInfo(i, currentInfo)
                // The facing int indexes CameraFacing.values(), so the enum order must match the
                // facing constants.
                if (
                    CameraFacing.values()[currentInfo.facing] == CameraFacing.BACK) {
                    backCameraInfo = currentInfo
                    backCameraId = i
                    break
                }
                i++
            }
            selectedCameraId = backCameraId
            outInfo = backCameraInfo
        } else {
            // Open the requested camera.
            selectedCameraId = cameraId
            outInfo = Camera.CameraInfo()
            if (cameraId < numCameras) Camera.getCameraInfo(cameraId, outInfo)
        }

        val camera: Camera?
        if (selectedCameraId < numCameras) {
            camera = Camera.open(selectedCameraId)
        } else if (requestedCameraId) {
            camera = null
        } else {
            // No BACK facing camera was found: fall back to camera 0.
            camera = Camera.open(0)
            selectedCameraId = 0
            outInfo = Camera.CameraInfo()
            Camera.getCameraInfo(0, outInfo)
        }
        return camera?.let { OpenCamera(selectedCameraId, it, CameraFacing.values()[outInfo!!.facing], outInfo!!.orientation) }
    }
}
