/*
 * Once a capture session is configured, stores it on the activity and starts a repeating auto-mode
 * preview request run on the activity's background handler; it does nothing if the activity has no
 * camera device.
 */
package welderex.hub

import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CaptureRequest
import com.welderex.lib.ocr.PhotoTranslationActivity
import com.welderex.log.api.WelderexLogApi

class CameraSessionCallback2(private val activity: PhotoTranslationActivity) :
    CameraCaptureSession.StateCallback() {
    override fun onConfigured(session: CameraCaptureSession) {
        if (null == activity.cameraDevice) {
            return
        }
        // When the session is ready, we start displaying the preview.
        activity.captureSession = session
        if (null == activity.cameraDevice) {
            WelderexLogApi.eLog("updatePreview error, return")
        }
        // The activity must have created previewRequestBuilder before this callback runs, or this
        // line throws.
        activity.previewRequestBuilder!!.set(
            CaptureRequest.CONTROL_MODE,
            CaptureRequest.CONTROL_MODE_AUTO
        )
        // Camera access and illegal-state failures, such as a session that is already closed, are
        // only printed, which leaves the preview stopped.
        try {
            activity.captureSession!!.setRepeatingRequest(
                activity.previewRequestBuilder!!.build(), null, activity.backgroundHandler
            )
        } catch (e: CameraAccessException) {
            e.printStackTrace()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }

    }

    override fun onConfigureFailed(session: CameraCaptureSession) {}
}
