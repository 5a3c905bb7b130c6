/*
 * Receives camera2 device state callbacks and routes each one to one of three owners, chosen by
 * kind. A text-detector view only logs events and hands an opened device to its own handler. Two
 * translation activities store the opened device and bind it to their texture view's surface
 * through a preview request and a capture session; they close the stored device on disconnect or
 * error. The owner is held as a KeyEvent.Callback and cast inside each branch, so kind must match
 * the owner's runtime type or the cast fails.
 */
package welderex.hub;

import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.util.Size;
import android.view.KeyEvent;
import android.view.Surface;

import com.welderex.lib.ocr.PhotoHmsTranslationActivity;
import com.welderex.lib.ocr.PhotoTranslationActivity;
import com.welderex.log.api.WelderexLogApi;
import com.welderex.ocr.widget.AppTextDetectorView;

import java.util.Arrays;

public final class CameraStateHandler extends CameraDevice.StateCallback {
    // 0: AppTextDetectorView, 1: PhotoHmsTranslationActivity, otherwise PhotoTranslationActivity
    public final int kind;
    /**
     * Owner whose fields this callback reads and writes; its broad type lets one class serve both
     * a view and activities.
     */
    public final KeyEvent.Callback target;

    public CameraStateHandler(KeyEvent.Callback callback, int i) {
        this.kind = i;
        this.target = callback;
    }

    @Override // android.hardware.camera2.CameraDevice.StateCallback
    public final void onDisconnected(CameraDevice camera) {
        int i = this.kind;
        KeyEvent.Callback callback = this.target;
        switch (i) {
            case 0:
                jw0.g(camera, "camera");
                WelderexLogApi.INSTANCE.nLog(((AppTextDetectorView) callback).tag + "->initCamera()->openCamera()->onDisconnected() cameraId=" + camera.getId());
                break;
            case 1:
                jw0.g(camera, "camera");
                // Closes the device stored on the activity rather than the one passed in, and
                // leaves the field set, unlike onError.
                CameraDevice cameraDevice = ((PhotoHmsTranslationActivity) callback).cameraDevice;
                if (cameraDevice != null) {
                    cameraDevice.close();
                }
                break;
            // Any kind other than 0 or 1, e.g. 2 or -1, lands here.
            default:
                jw0.g(camera, "camera");
                CameraDevice cameraDevice2 = ((PhotoTranslationActivity) callback).cameraDevice;
                jw0.d(cameraDevice2);
                cameraDevice2.close();
                break;
        }
    }

    @Override // android.hardware.camera2.CameraDevice.StateCallback
    public final void onError(CameraDevice camera, int i) {
        int i2 = this.kind;
        KeyEvent.Callback callback = this.target;
        switch (i2) {
            case 0:
                jw0.g(camera, "camera");
                WelderexLogApi.INSTANCE.nLog(((AppTextDetectorView) callback).tag + "->initCamera()->openCamera()->onError() error=" + i);
                break;
            case 1:
                jw0.g(camera, "camera");
                PhotoHmsTranslationActivity photoHmsTranslationActivity = (PhotoHmsTranslationActivity) callback;
                CameraDevice cameraDevice = photoHmsTranslationActivity.cameraDevice;
                if (cameraDevice != null) {
                    cameraDevice.close();
                }
                // Clearing the field after closing means later code on this activity sees no
                // device instead of a closed one.
                photoHmsTranslationActivity.cameraDevice = null;
                break;
            default:
                jw0.g(camera, "camera");
                PhotoTranslationActivity photoTranslationActivity = (PhotoTranslationActivity) callback;
                CameraDevice cameraDevice2 = photoTranslationActivity.cameraDevice;
                jw0.d(cameraDevice2);
                cameraDevice2.close();
                photoTranslationActivity.cameraDevice = null;
                break;
        }
    }

    @Override // android.hardware.camera2.CameraDevice.StateCallback
    public final void onOpened(CameraDevice camera) {
        int i = this.kind;
        KeyEvent.Callback callback = this.target;
        jw0.g(camera, "camera");
        switch (i) {
            case 0:
                WelderexLogApi welderexLogApi = WelderexLogApi.INSTANCE;
                AppTextDetectorView appTextDetectorView = (AppTextDetectorView) callback;
                welderexLogApi.nLog(appTextDetectorView.tag + "->initCamera()->openCamera()->onOpened() cameraId=" + camera.getId());
                // Logging comes first, so the opened device's id is recorded before the view's own
                // setup runs.
                AppTextDetectorView.onCameraOpened(appTextDetectorView, camera);
                break;
            case 1:
                PhotoHmsTranslationActivity photoHmsTranslationActivity = (PhotoHmsTranslationActivity) callback;
                // The device is stored before preview setup, so it stays on the activity even when
                // the texture isn't ready or setup throws, and the disconnect and error paths can
                // still close it.
                photoHmsTranslationActivity.cameraDevice = camera;
                try {
                    SurfaceTexture surfaceTexture = photoHmsTranslationActivity.getBinding().textureCamera.getSurfaceTexture();
                    // With no SurfaceTexture available yet, the device is kept but no request or
                    // session is created.
                    if (surfaceTexture != null) {
                        int i2 = photoHmsTranslationActivity.getResources().getConfiguration().orientation;
                        Size size = photoHmsTranslationActivity.previewSize;
                        // Buffer size follows previewSize: 1920x1080 gives a 1920x1080 buffer,
                        // while a null previewSize gives 0x0.
                        int width = size != null ? size.getWidth() : 0;
                        Size size2 = photoHmsTranslationActivity.previewSize;
                        surfaceTexture.setDefaultBufferSize(width, size2 != null ? size2.getHeight() : 0);
                        Surface surface = new Surface(surfaceTexture);
                        CameraDevice cameraDevice = photoHmsTranslationActivity.cameraDevice;
                        // Template 1 is CameraDevice.TEMPLATE_PREVIEW. The builder is kept on the
                        // activity, and the same surface serves as both its target and the
                        // session's only output, which camera2 requires for requests in that
                        // session.
                        CaptureRequest.Builder builder = cameraDevice != null ? cameraDevice.createCaptureRequest(1) : null;
                        photoHmsTranslationActivity.previewRequestBuilder = builder;
                        jw0.d(builder);
                        builder.addTarget(surface);
                        CameraDevice cameraDevice2 = photoHmsTranslationActivity.cameraDevice;
                        if (cameraDevice2 != null) {
                            // A null handler delivers session callbacks on the calling thread's
                            // looper.
                            cameraDevice2.createCaptureSession(Arrays.asList(surface), new CameraSessionCallback(photoHmsTranslationActivity), null);
                        }
                    }
                    break;
                } catch (CameraAccessException e) {
                    e.printStackTrace();
                    break;
                }
            default:
                // Mirrors the branch above using this activity's fields and its own session
                // callback.
                PhotoTranslationActivity photoTranslationActivity = (PhotoTranslationActivity) callback;
                photoTranslationActivity.cameraDevice = camera;
                try {
                    SurfaceTexture surfaceTexture2 = photoTranslationActivity.getBinding().textureCamera.getSurfaceTexture();
                    if (surfaceTexture2 != null) {
                        Size size3 = photoTranslationActivity.previewSize;
                        int width2 = size3 != null ? size3.getWidth() : 0;
                        Size size4 = photoTranslationActivity.previewSize;
                        surfaceTexture2.setDefaultBufferSize(width2, size4 != null ? size4.getHeight() : 0);
                        Surface surface2 = new Surface(surfaceTexture2);
                        CameraDevice cameraDevice3 = photoTranslationActivity.cameraDevice;
                        CaptureRequest.Builder builder2 = cameraDevice3 != null ? cameraDevice3.createCaptureRequest(1) : null;
                        photoTranslationActivity.previewRequestBuilder = builder2;
                        jw0.d(builder2);
                        builder2.addTarget(surface2);
                        CameraDevice cameraDevice4 = photoTranslationActivity.cameraDevice;
                        if (cameraDevice4 != null) {
                            // Same setup as above, with this activity's session callback.
                            cameraDevice4.createCaptureSession(Arrays.asList(surface2), new CameraSessionCallback2(photoTranslationActivity), null);
                        }
                    }
                    break;
                } catch (CameraAccessException e2) {
                    e2.printStackTrace();
                    break;
                }
        }
    }
}
