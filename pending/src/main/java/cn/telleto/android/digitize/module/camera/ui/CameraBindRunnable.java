/*
 * Binds a CameraX preview and an image-analysis use case to the fragment's lifecycle once the
 * camera provider future completes. It blocks on the future, builds the preview with the given
 * aspect ratio and rotation, and attaches it to the fragment's preview view. It then builds the
 * analysis with the same settings and runs its analyzer on the fragment's executor, delivering
 * frames to a callback built from the fragment. Earlier bindings are released first, and the new
 * camera is stored on the fragment.
 */
package cn.telleto.android.digitize.module.camera.ui;

import android.util.Log;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.Preview;
import androidx.camera.core.UseCase;
import androidx.camera.lifecycle.ProcessCameraProvider;

import welderex.hub.LambdaAnalyzer;
import welderex.hub.ListenableFutureCompat;
import welderex.hub.NullChecks;
import welderex.hub.QrCodeWriter;

import java.util.concurrent.ExecutorService;

public final class CameraBindRunnable implements Runnable {
    public final ListenableFutureCompat cameraProviderFuture;
    public final QrCodeXFragment fragment;
    public final CameraSelector cameraSelector;
    public final int aspectRatio;
    public final int rotation;

    public CameraBindRunnable(ListenableFutureCompat cameraProviderFuture, QrCodeXFragment fragment, CameraSelector cameraSelector, int aspectRatio, int rotation) {
        this.cameraProviderFuture = cameraProviderFuture;
        this.fragment = fragment;
        this.cameraSelector = cameraSelector;
        this.aspectRatio = aspectRatio;
        this.rotation = rotation;
    }

    @Override
    public final void run() {
        try {
            QrCodeWriter qrCodeWriter = QrCodeXFragment.qrCodeWriter;
            // get() blocks until the provider is ready, so this runnable should run once the
            // future has completed, as a listener on it would.
            ProcessCameraProvider provider = (ProcessCameraProvider) cameraProviderFuture.get();
            Preview.Builder previewBuilder = new Preview.Builder();
            int aspectRatio = this.aspectRatio;
            previewBuilder.setTargetAspectRatio(aspectRatio);
            int rotation = this.rotation;
            previewBuilder.setTargetRotation(rotation);
            Preview preview = previewBuilder.build();
            QrCodeXFragment fragment = this.fragment;
            preview.setSurfaceProvider(fragment.getPreviewView().getSurfaceProvider());
            ImageAnalysis.Builder analysisBuilder = new ImageAnalysis.Builder();
            // 0 is CameraX's keep-only-latest strategy, so frames that arrive while the analyzer
            // is busy are dropped instead of queued.
            analysisBuilder.setBackpressureStrategy(0);
            // Aspect ratio and rotation match the preview's, so analyzed frames line up with what
            // the user sees.
            analysisBuilder.setTargetAspectRatio(aspectRatio);
            analysisBuilder.setTargetRotation(rotation);
            ImageAnalysis analysis = analysisBuilder.build();
            Log.e("MainActivity", "QRcodeAnalyzer");
            ExecutorService executor = fragment.executor;
            // The fragment's executor must be set before this runs; if it is not, the helper
            // raises an uninitialized-property error naming cameraExecutor.
            if (executor == null) {
                NullChecks.throwUninitializedPropertyAccessException("cameraExecutor");
                throw null;
            }
            analysis.setAnalyzer(executor, new LambdaAnalyzer(new QrCodeXFragment$initCameraX$1$1(fragment)));
            // Unbinding first releases use cases from any earlier run, so a repeated run does not
            // bind the same camera twice.
            provider.unbindAll();
            UseCase[] useCases = {preview, analysis};
            // With the fragment as lifecycle owner, CameraX starts and stops the camera as the
            // fragment's lifecycle changes.
            fragment.camera = provider.bindToLifecycle(fragment, cameraSelector, useCases);
        } catch (Throwable throwable) {
            // Any failure, including checked exceptions from the future, is rethrown unchanged on
            // the caller's thread.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions from the provider future without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
