package com.welderex.collection.qrreaderx.analyzer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.SystemClock;

import welderex.hub.CallbackExecutor;
import welderex.hub.CallbackExecutors;
import welderex.hub.CodeScanner;
import welderex.hub.ContinuationListener;
import kotlin.jvm.functions.Function1;
import welderex.hub.ListenerAdapter;
import welderex.hub.NullChecks;
import welderex.hub.ResultTask;
import welderex.hub.ScanContinuation;
import welderex.hub.ScanImage;
import welderex.hub.ScannerProvider;

import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes the image behind a content Uri and scans it for codes, reporting through the caller's
 * onResult.
 */
public final class QRCodeUriAnalyzer {
    public final Context context;
    public final CodeScanner reader;

    public QRCodeUriAnalyzer(Context context) {
        this.context = context;
        this.reader = ScannerProvider.getScanner();
    }

    /**
     * onResult gets null right away, on the calling thread, when the Uri cannot be read or
     * decoded. Scan results and failures arrive later through task listeners.
     */
    public final void analyzeUri(Uri uri, Function1 onResult) {
        NullChecks.checkParameterNotNull(uri, "uri");
        try {
            // openInputStream can return null, hence the null check before closing.
            InputStream openInputStream = this.context.getContentResolver().openInputStream(uri);
            Bitmap decodeStream = BitmapFactory.decodeStream(openInputStream);
            if (openInputStream != null) {
                openInputStream.close();
            }
            // decodeStream returns null for data it cannot decode as an image, so no scan is
            // started.
            if (decodeStream != null) {
                QRCodeUriAnalyzer$recognizeFromBitmap$1 recognizeCallback = new QRCodeUriAnalyzer$recognizeFromBitmap$1(this, onResult);
                long elapsedRealtime = SystemClock.elapsedRealtime();
                ScanImage inputImage = new ScanImage(decodeStream);
                ScanImage.logImageInfo(-1, 1, elapsedRealtime, decodeStream.getHeight(), decodeStream.getWidth(), decodeStream.getAllocationByteCount(), 0);
                ResultTask scanTask = this.reader.process(inputImage);
                ScanContinuation continuation = new ScanContinuation(this.reader, inputImage.width, inputImage.height);
                CallbackExecutor executor = CallbackExecutors.DEFAULT;
                // Continue the scan task into resultTask on the callback executor
                ResultTask resultTask = new ResultTask();
                scanTask.listeners.add(new ContinuationListener(executor, continuation, resultTask));
                scanTask.notifyListeners();
                resultTask.addOnSuccessListener(executor, new ListenerAdapter(recognizeCallback, 13));
                resultTask.addFailureListener(new ListenerAdapter(onResult, 14));
            } else {
                onResult.invoke((Object) null);
            }
        } catch (IOException e) {
            e.printStackTrace();
            onResult.invoke((Object) null);
        }
    }
}
