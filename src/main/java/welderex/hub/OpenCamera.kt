/*
 * Holds an opened legacy Camera with its id, facing and sensor orientation, which CameraConfig2
 * reads.
 */
package welderex.hub

import android.hardware.Camera

class OpenCamera(val cameraId: Int, val camera: Camera, val facing: CameraFacing, val orientation: Int) {
    override fun toString(): String {
        return "Camera #" + cameraId + " : " + facing + "," + orientation
    }
}
