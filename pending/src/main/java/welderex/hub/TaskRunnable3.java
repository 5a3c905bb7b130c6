/*
 * One Runnable that runs one of four jobs chosen by kind, casting target and argument to the types
 * that job needs. Kinds 0 and 1 hand the pair to a static call; kind 2 binds a back-camera preview
 * for a PhotoEditorActivity; any other kind runs a SQL operation. Every throwable, checked or not,
 * escapes run unwrapped through sneakyThrow.
 */
package welderex.hub;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.Preview;
import androidx.camera.core.imagecapture.TakePictureRequest;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.lifecycle.DispatchQueue;

import com.welderex.lib.ocr.PhotoEditorActivity;
import com.welderex.log.api.WelderexLogApi;

import java.util.concurrent.Future;

import kotlin.reflect.KProperty;

public final class TaskRunnable3 implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public TaskRunnable3(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void run() {
        try {
            switch (kind) {
                case 0:
                    TakePictureRequest.c((TakePictureRequest) target, (ImageProxy) argument);
                    break;
                case 1:
                    DispatchQueue.a((DispatchQueue) target, (Runnable) argument);
                    break;
                case 2: {
                    PhotoEditorActivity activity = (PhotoEditorActivity) target;
                    // The argument must be a CameraProviderHolder; it is used only as a Future.
                    Future future = (CameraProviderHolder) argument;
                    KProperty<Object>[] kPropertyArr = PhotoEditorActivity.delegatedProperties;
                    NullChecks.checkParameterNotNull(activity, "");
                    NullChecks.checkParameterNotNull(future, "$cameraProviderFuture");
                    // get blocks until the provider future completes; its checked exceptions go to
                    // the outer catch, not the binding catch below.
                    activity.cameraProvider = (ProcessCameraProvider) future.get();
                    Preview build = new Preview.Builder().build();
                    build.setSurfaceProvider(activity.getBinding().previewView.getSurfaceProvider());
                    CameraSelector cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA;
                    NullChecks.checkValueNotNull(cameraSelector, "DEFAULT_BACK_CAMERA");
                    try {
                        ProcessCameraProvider processCameraProvider = activity.cameraProvider;
                        if (processCameraProvider != null) {
                            // Unbinding first removes use cases bound earlier before the new
                            // preview is bound.
                            processCameraProvider.unbindAll();
                        }
                        ProcessCameraProvider processCameraProvider2 = activity.cameraProvider;
                        // camera stays null when no provider was obtained.
                        activity.camera = processCameraProvider2 != null ? processCameraProvider2.bindToLifecycle(activity, cameraSelector, build) : null;
                        // With flashOn set, the torch is turned on again for the newly bound
                        // camera.
                        if (activity.flashOn) {
                            activity.toggleTorch(Boolean.TRUE);
                        }
                    } catch (Exception e) {
                        WelderexLogApi welderexLogApi = WelderexLogApi.INSTANCE;
                        String tag = activity.getLogTag();
                        welderexLogApi.error(tag, "Use case binding failed: " + e.getMessage());
                    }
                    break;
                }
                default: {
                    SqlOperationRunner runner = (SqlOperationRunner) target;
                    SqlOperation operation = (SqlOperation) argument;
                    Boolean bool = SqlOperationRunner.initialized;
                    runner.execute(operation);
                    break;
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow declares no checked exception here, so a checked one passes through
            // without a wrapper.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (e.g. from the camera provider future) unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original object is thrown; the return type
        // only lets callers write throw.
        throw (T) thrown;
    }
}
