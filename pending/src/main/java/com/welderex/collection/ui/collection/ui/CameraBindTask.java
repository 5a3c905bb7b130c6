/*
 * Binds CameraX use cases for the QR scanning fragment when run. It takes the
 * ProcessCameraProvider from cameraFuture and builds a Preview that draws into the binding's
 * viewFinder. It also builds an ImageAnalysis that feeds frames to a QrCodeImageAnalyzer on the
 * fragment's cameraExecutor. It then unbinds everything and binds both use cases to the fragment's
 * lifecycle. The fragment's binding and cameraExecutor must be set before run is called, and any
 * exception is logged under the fragment's log tag instead of propagating.
 */
package com.welderex.collection.ui.collection.ui;

import android.util.Log;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.databinding.ViewDataBinding;

import com.welderex.collection.databinding.FragmentQrcodeCollectionScanBinding;
import com.welderex.collection.qrreaderx.analyzer.QrCodeImageAnalyzer;
import com.welderex.log.api.WelderexLogApi;

import welderex.hub.HubUtils;
import welderex.hub.ListenableFutureCompat;
import welderex.hub.NullChecks;

import java.util.concurrent.ExecutorService;

public final class CameraBindTask implements Runnable {
    public final ListenableFutureCompat cameraFuture;
    public final QrCodeXFragment fragment;
    public final CameraSelector cameraSelector;
    /**
     * aspectRatio and rotation are passed unchanged to both builders, so the preview and the
     * analysis request the same aspect ratio and rotation.
     */
    public final int aspectRatio;
    public final int rotation;

    public CameraBindTask(ListenableFutureCompat cameraFuture, QrCodeXFragment fragment,
                          CameraSelector cameraSelector, int aspectRatio, int rotation) {
        this.cameraFuture = cameraFuture;
        this.fragment = fragment;
        this.cameraSelector = cameraSelector;
        this.aspectRatio = aspectRatio;
        this.rotation = rotation;
    }

    @Override
    public final void run() {
        try {
            // Camera provider is now guaranteed to be available
            ProcessCameraProvider cameraProvider = (ProcessCameraProvider) cameraFuture.get();

            // Init Preview
            Preview.Builder builder = new Preview.Builder();
            builder.setTargetAspectRatio(aspectRatio);
            builder.setTargetRotation(rotation);
            Preview preview = builder.build();
            NullChecks.checkExpressionNotNull(preview, "build(...)");
            // The binding is read when the task runs, not at construction, and is cast to
            // FragmentQrcodeCollectionScanBinding two lines down, so a binding of another type
            // throws ClassCastException, which the catch below logs.
            ViewDataBinding binding = fragment.binding;
            NullChecks.checkNotNull(binding);
            preview.setSurfaceProvider(((FragmentQrcodeCollectionScanBinding) binding).viewFinder.getSurfaceProvider());

            // Init ImageAnalysis
            ImageAnalysis.Builder builder2 = new ImageAnalysis.Builder();
            builder2.setBackpressureStrategy(0);
            builder2.setTargetAspectRatio(aspectRatio);
            builder2.setTargetRotation(rotation);
            ImageAnalysis imageAnalysis = builder2.build();
            NullChecks.checkExpressionNotNull(imageAnalysis, "build(...)");
            Log.e("MainActivity", "QRcodeAnalyzer");
            // An unset cameraExecutor is reported through throwUninitializedProperty, and the
            // throw null after it ensures the branch ends in an exception even if that call
            // returns, so both paths land in the catch.
            ExecutorService executor = fragment.cameraExecutor;
            if (executor == null) {
                NullChecks.throwUninitializedProperty("cameraExecutor");
                throw null;
            }
            // Analysis runs on fragment.cameraExecutor, and scan results reach the fragment
            // through the QrCodeXFragment$initCameraX$1$1 callback wrapped by the analyzer.
            imageAnalysis.setAnalyzer(executor, new QrCodeImageAnalyzer(new QrCodeXFragment$initCameraX$1$1(fragment)));

            // Unbind previous use cases
            cameraProvider.unbindAll();

            // Bind use cases to camera
            fragment.camera = cameraProvider.bindToLifecycle(fragment, cameraSelector, preview, imageAnalysis);

        } catch (Exception e) {
            // Failures anywhere above land here, including get(), the casts, unbindAll and
            // bindToLifecycle. fragment.camera is only assigned on success, so it keeps its
            // earlier value, and if binding fails after unbindAll no use cases remain bound.
            WelderexLogApi welderexLogApi = WelderexLogApi.INSTANCE;
            String tag = fragment.getLogTag();
            // The exception message is appended to the fixed prefix, and it may be null, for
            // example for the NullPointerException from throw null.
            HubUtils.logError(welderexLogApi, "相机初始化失败: ", e.getMessage(), tag);
        }
    }
}
