/*
 * A CameraX analyzer that passes each camera frame to one ML Kit barcode scanner per instance.
 * Successful results go to a QrCodeImageAnalyzerAnalyzeCallback built around this analyzer, whose
 * callback field holds the consumer given at construction.
 */
package com.welderex.collection.qrreaderx.analyzer;

import android.media.Image;
import android.util.Log;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;

import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScanning;
import com.google.mlkit.vision.common.InputImage;

import kotlin.jvm.functions.Function1;

public final class QrCodeImageAnalyzer implements ImageAnalysis.Analyzer {
    public final Function1 callback;

    public final BarcodeScanner reader = BarcodeScanning.getClient();

    public QrCodeImageAnalyzer(Function1 callback) {
        this.callback = callback;
    }

    @Override // androidx.camera.core.ImageAnalysis.Analyzer
    public final void analyze(final ImageProxy imageProxy) {
        Image image = imageProxy.getImage();
        // A proxy without an Image is closed at once, because CameraX keeps frames waiting until
        // each delivered proxy is closed.
        if (image == null) {
            imageProxy.close();
            return;
        }
        // InputImage takes JPEG and YUV_420_888 frames and applies the rotation itself.
        InputImage inputImage = InputImage.fromMediaImage(image, imageProxy.getImageInfo().getRotationDegrees());
        final QrCodeImageAnalyzerAnalyzeCallback onResult = new QrCodeImageAnalyzerAnalyzeCallback(this);
        // Closing in the complete listener, rather than after process returns, keeps the frame
        // open while the asynchronous scan reads it, and it runs after both success and failure.
        this.reader.process(inputImage)
                .addOnSuccessListener(onResult::invoke)
                .addOnFailureListener(e -> Log.e("QrCodeImageAnalyzer", "barcode scan failed", e))
                // Close the image once the scan has completed
                .addOnCompleteListener(task -> imageProxy.close());
    }
}
