/*
 * Reads a QR code from an image behind a content Uri: the stream is decoded into a Bitmap and
 * passed to an ML Kit barcode scanner created once per instance, and the outcome is reported
 * through onResult. onResult receives null when the stream cannot be read or decoded or when the
 * scan fails. Successful scans go through QRCodeUriAnalyzerRecognizeCallback.
 */
package com.welderex.collection.qrreaderx.analyzer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScanning;
import com.google.mlkit.vision.common.InputImage;

import kotlin.jvm.functions.Function1;

import java.io.IOException;
import java.io.InputStream;

public final class QRCodeUriAnalyzer {
    public final Context context;
    public final BarcodeScanner reader;

    public QRCodeUriAnalyzer(Context context) {
        this.context = context;
        this.reader = BarcodeScanning.getClient();
    }

    public final void analyzeUri(Uri uri, Function1 onResult) {
        try {
            InputStream openInputStream = this.context.getContentResolver().openInputStream(uri);
            Bitmap decodeStream = BitmapFactory.decodeStream(openInputStream);
            // The stream is closed before scanning because the Bitmap already holds the pixels. A
            // null stream makes decodeStream return null, which leads to the else branch.
            if (openInputStream != null) {
                openInputStream.close();
            }
            if (decodeStream != null) {
                QRCodeUriAnalyzerRecognizeCallback recognizeCallback = new QRCodeUriAnalyzerRecognizeCallback(this, onResult);
                // Rotation 0 treats the bitmap as already upright, since no orientation is read
                // from the source.
                InputImage inputImage = InputImage.fromBitmap(decodeStream, 0);
                this.reader.process(inputImage)
                        .addOnSuccessListener(recognizeCallback::invoke)
                        .addOnFailureListener(e -> onResult.invoke(null));
            } else {
                onResult.invoke(null);
            }
        } catch (IOException e) {
            e.printStackTrace();
            onResult.invoke(null);
        }
    }
}
