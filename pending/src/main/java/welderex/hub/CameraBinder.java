/*
 * Binds a QR-scanning camera session to a fragment once a camera provider future is ready. run()
 * reads the provider and builds a Preview and an ImageAnalysis use case with the same target
 * aspect ratio and rotation. The preview is routed to the fragment's preview view, and analysis
 * frames go to a QR analyzer on the fragment's camera executor. It then unbinds everything, binds
 * both use cases to the fragment's lifecycle and stores the returned camera on the fragment. Any
 * throwable, including checked ones from the future, leaves run() unchecked.
 */
package welderex.hub;

import android.util.Log;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.databinding.ViewDataBinding;

import com.welderex.collection.databinding.FragmentQrcodeCollectionScanBinding;
import com.welderex.collection.ui.collection.ui.QrCodeXFragment;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

public final class CameraBinder implements Runnable {
    /**
     * Read as a Future of ProcessCameraProvider; run() obtains the provider with get().
     */
    public final AsyncFuture cameraProviderFuture;
    public final QrCodeXFragment fragment;
    public final CameraSelector cameraSelector;
    /**
     * Shared by preview and analysis so both streams are built with the same framing.
     */
    public final int aspectRatio;
    public final int rotation;

    public CameraBinder(
            AsyncFuture future,
            QrCodeXFragment qrCodeXFragment,
            CameraSelector cameraSelector,
            int aspectRatio,
            int rotation) {
        this.cameraProviderFuture = future;
        this.fragment = qrCodeXFragment;
        this.cameraSelector = cameraSelector;
        this.aspectRatio = aspectRatio;
        this.rotation = rotation;
    }

    @Override
    public final void run() {
        try {
            Future<ProcessCameraProvider> future = this.cameraProviderFuture;
            QrCodeXFragment qrCodeXFragment = this.fragment;
            CameraSelector cameraSelector = this.cameraSelector;
            int aspectRatio = this.aspectRatio;
            int rotation = this.rotation;
            int defaultIndex = QrCodeXFragment.DEFAULT_INDEX;
            vk2.g(future, "$cameraProviderFuture");
            vk2.g(qrCodeXFragment, "this$0");
            vk2.g(cameraSelector, "$cameraSelector");
            // get() blocks until the provider is available and may throw checked exceptions, which
            // reach the catch below.
            ProcessCameraProvider processCameraProvider = future.get();
            vk2.f(processCameraProvider, "cameraProviderFuture.get()");
            ProcessCameraProvider processCameraProvider2 = processCameraProvider;
            Preview.Builder previewBuilder = new Preview.Builder();
            previewBuilder.setTargetAspectRatio(aspectRatio);
            previewBuilder.setTargetRotation(rotation);
            Preview build = previewBuilder.build();
            vk2.f(build, "Builder().apply {\n      …on)\n            }.build()");
            ViewDataBinding viewDataBinding = qrCodeXFragment.binding;
            vk2.d(viewDataBinding);
            // The fragment's binding must already exist and be the QR scan layout binding; the
            // preview draws onto its previewView.
            build.setSurfaceProvider(((FragmentQrcodeCollectionScanBinding) viewDataBinding).previewView.getSurfaceProvider());
            ImageAnalysis.Builder analysisBuilder = new ImageAnalysis.Builder();
            // Strategy 0 is CameraX's keep-only-latest mode: frames arriving while the analyzer is
            // busy are dropped, so decoding runs on the newest frame.
            analysisBuilder.setBackpressureStrategy(0);
            analysisBuilder.setTargetAspectRatio(aspectRatio);
            analysisBuilder.setTargetRotation(rotation);
            ImageAnalysis build2 = analysisBuilder.build();
            vk2.f(build2, "Builder().apply {\n      …on)\n            }.build()");
            Log.e("MainActivity", "QRcodeAnalyzer");
            ExecutorService executorService = qrCodeXFragment.cameraExecutor;
            // The executor must be set before run(); otherwise nothing is bound and the method
            // ends by throwing.
            if (executorService != null) {
                build2.setAnalyzer(executorService, new QrCodeAnalyzer(new QrCodeResultListener(qrCodeXFragment)));
                // Clears use cases bound earlier so a repeated run starts from nothing bound.
                processCameraProvider2.unbindAll();
                // Tying the camera to the fragment's lifecycle lets CameraX start and stop it with
                // the fragment; the returned Camera is kept on the fragment.
                qrCodeXFragment.camera = processCameraProvider2.bindToLifecycle(qrCodeXFragment, cameraSelector, build, build2);
                return;
            }
            vk2.m("cameraExecutor");
            throw null;
        } catch (Throwable throwable) {
            // The cast inside sneakyThrow is erased at runtime, so the original throwable
            // propagates unchanged; this throw only tells the compiler the path ends.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions from Future.get() without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
