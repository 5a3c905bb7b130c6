// The app's camera-facing values: in the order of Camera.CameraInfo's CAMERA_FACING_BACK (0) and _FRONT (1).
package welderex.hub

enum class CameraFacing {
    BACK,
    FRONT
}
