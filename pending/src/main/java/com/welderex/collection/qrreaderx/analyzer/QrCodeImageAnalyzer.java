package com.welderex.collection.qrreaderx.analyzer;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.Image;
import android.os.SystemClock;
import android.util.Size;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;

import welderex.hub.AnalyzerDefaults;
import welderex.hub.BitmapTransforms;
import welderex.hub.CallbackDispatcher;
import welderex.hub.CallbackExecutor;
import welderex.hub.CallbackExecutors;
import welderex.hub.CodeScanner;
import welderex.hub.CompletionListener;
import welderex.hub.ContinuationListener;
import kotlin.jvm.functions.Function1;
import welderex.hub.ListenerAdapter;
import welderex.hub.MultiTypeHandler;
import welderex.hub.NullChecks;
import welderex.hub.Preconditions;
import welderex.hub.ResultTask;
import welderex.hub.ScanContinuation;
import welderex.hub.ScanImage;
import welderex.hub.ScannerProvider;

import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * CameraX analyzer that scans each frame and hands results to callback. Every frame's ImageProxy
 * must be closed, or no further frames arrive.
 */
public final class QrCodeImageAnalyzer implements ImageAnalysis.Analyzer {
    public final Function1 callback;

    public final CodeScanner reader = ScannerProvider.getScanner();

    public QrCodeImageAnalyzer(Function1 function1) {
        this.callback = function1;
    }

    @Override // androidx.camera.core.ImageAnalysis.Analyzer
    public final void analyze(final ImageProxy imageProxy) {
        NullChecks.checkParameterNotNull(imageProxy, "imageProxy");
        Image image = imageProxy.getImage();
        // A frame with no underlying Image is closed at once so later frames keep coming.
        if (image == null) {
            imageProxy.close();
            return;
        }
        int rotationDegrees = imageProxy.getImageInfo().getRotationDegrees();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        ScanImage.checkRotation(rotationDegrees);
        // 256 and 35 are ImageFormat.JPEG and ImageFormat.YUV_420_888, the two formats named in
        // the message.
        Preconditions.check("Only JPEG and YUV_420_888 are supported now", image.getFormat() == 256 || image.getFormat() == 35);
        Image.Plane[] planes = image.getPlanes();
        ScanImage inputImage;
        int length;
        if (image.getFormat() == 256) {
            // For JPEG the logged size is the compressed byte count, not the decoded bitmap size.
            int jpegSize = image.getPlanes()[0].getBuffer().limit();
            Preconditions.check("Only JPEG is supported now", image.getFormat() == 256);
            Image.Plane[] jpegPlanes = image.getPlanes();
            if (jpegPlanes == null || jpegPlanes.length != 1) {
                throw new IllegalArgumentException("Unexpected image format, JPEG should have exactly 1 image plane");
            }
            ByteBuffer buffer = jpegPlanes[0].getBuffer();
            ((Buffer) buffer).rewind();
            byte[] bytes = new byte[buffer.remaining()];
            buffer.get(bytes);
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            // JPEG frames are rotated here, so the ScanImage gets an upright bitmap. YUV frames
            // pass rotationDegrees to ScanImage instead.
            Bitmap rotatedBitmap = BitmapTransforms.rotate(bitmap, rotationDegrees, bitmap.getWidth(), bitmap.getHeight());
            length = jpegSize;
            inputImage = new ScanImage(rotatedBitmap);
        } else {
            // Rewinding makes every plane read from position 0, even if an earlier reader advanced
            // it.
            for (Image.Plane plane : planes) {
                if (plane.getBuffer() != null) {
                    ((Buffer) plane.getBuffer()).rewind();
                }
            }
            // Estimated 4:2:0 frame size, with plane 0 as luma and chroma adding half again. For
            // example, a 307200-byte plane gives 307200 * 3 / 2 = 460800.
            length = image.getPlanes()[0].getBuffer().limit() * 3 / 2;
            inputImage = new ScanImage(image, image.getWidth(), image.getHeight(), rotationDegrees);
        }
        ScanImage.logImageInfo(image.getFormat(), 5, elapsedRealtime, image.getHeight(), image.getWidth(), length, rotationDegrees);
        ResultTask scanTask = this.reader.process(inputImage);
        ScanContinuation continuation = new ScanContinuation(this.reader, inputImage.width, inputImage.height);
        CallbackExecutor executor = CallbackExecutors.DEFAULT;
        // Continue the scan task into resultTask on the callback executor
        ResultTask resultTask = new ResultTask();
        scanTask.listeners.add(new ContinuationListener(executor, continuation, resultTask));
        scanTask.notifyListeners();
        resultTask.addOnSuccessListener(executor, new ListenerAdapter(new QRcodeAnalyzer$analyze$1(this), 15));
        resultTask.addOnFailureListener(executor, new MultiTypeHandler(11));
        // Close the image once the scan has completed
        resultTask.listeners.add(new CompletionListener(executor, new CallbackDispatcher(imageProxy, 2)));
        resultTask.notifyListeners();
    }

    @Override // androidx.camera.core.ImageAnalysis.Analyzer
    public final Size getDefaultTargetResolution() {
        return AnalyzerDefaults.getDefaultTargetResolution(this);
    }

    @Override // androidx.camera.core.ImageAnalysis.Analyzer
    public final int getTargetCoordinateSystem() {
        return AnalyzerDefaults.getTargetCoordinateSystem(this);
    }

    @Override // androidx.camera.core.ImageAnalysis.Analyzer
    public final void updateTransform(Matrix matrix) {
        AnalyzerDefaults.updateTransform(this, matrix);
    }
}
