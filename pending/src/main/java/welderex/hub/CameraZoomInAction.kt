/*
 * Raises the fragment camera's linear zoom by 0.05 per call, capped at 0.95.
 */
package welderex.hub

import cn.telleto.android.digitize.module.camera.ui.QrCodeXFragment

/**
 * 相机放大（Zoomin）
 */
class CameraZoomInAction(private val fragment: QrCodeXFragment) : Function0<Unit> {
    override fun invoke() {
        val zoomState = fragment.camera?.cameraInfo?.zoomState?.value

        // An unknown zoom counts as 0; 0.93 becomes 0.98, which is sent as 0.95.
        val ratio = (zoomState?.linearZoom ?: 0f) + 0.05f
        fragment.camera?.cameraControl?.setLinearZoom(ratio.coerceAtMost(0.95f))

    }
}
