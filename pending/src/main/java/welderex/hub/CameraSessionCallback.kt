/*
 * Starts the camera preview once a capture session is configured. onConfigured stores the session
 * on the activity, switches the activity's preview request builder to automatic control mode and
 * sends it as a repeating request handled on the activity's background handler. The activity must
 * already hold a camera device and a preview request builder, and a failed configuration does
 * nothing.
 */
package welderex.hub

import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraMetadata
import android.hardware.camera2.CaptureRequest

import com.welderex.lib.ocr.PhotoHmsTranslationActivity
import com.welderex.log.api.WelderexLogApi

/**
 * Camera Session State Callback - 相机会话状态回调
 *
 * 处理相机会话配置成功/失败事件，设置预览参数并启动预览。
 */
class CameraSessionCallback(private val activity: PhotoHmsTranslationActivity) :
    CameraCaptureSession.StateCallback() {

    /**
     * 相机会话配置成功回调
     *
     * @param cameraCaptureSession 配置成功的相机捕获会话
     */
    override fun onConfigured(cameraCaptureSession: CameraCaptureSession) {
        // 相机关闭了
        if (null == activity.cameraDevice) {
            // A null camera device means the camera was closed before configuration finished, so
            // the session is not stored and no preview starts.
            return
        }
        // 会话准备完成，开始显示预览
        activity.captureSession = cameraCaptureSession
        if (null == activity.cameraDevice) {
            WelderexLogApi.eLog("updatePreview error, return")
        }
        activity.previewRequestBuilder!!.set(CaptureRequest.CONTROL_MODE, CameraMetadata.CONTROL_MODE_AUTO)
        try {
            activity.captureSession!!.setRepeatingRequest(
                activity.previewRequestBuilder!!.build(),
                null,
                activity.backgroundHandler
            )
        } catch (e: CameraAccessException) {
            // Access and state errors from starting the repeating request are only printed, so the
            // preview simply stays off.
            e.printStackTrace()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    /**
     * 相机会话配置失败回调
     *
     * @param cameraCaptureSession 配置失败的相机捕获会话
     */
    override fun onConfigureFailed(cameraCaptureSession: CameraCaptureSession) {
    }
}
