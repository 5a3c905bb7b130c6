// Stand-in for Huawei HiAI speech SDK (not served; the HiAI engine service is absent): the members this app calls.
package com.huawei.hiai.asr;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

/**
 * Speech recognizer backed by the HiAI engine service, which this device does not have: init and
 * startListening end in AsrListener.onError(ERROR_SERVICE_UNAVAILABLE), delivered on the looper
 * of the thread that called init; stop and cancel have no session to end.
 */
public class AsrRecognizer {
    /** The error the SDK reports when it is not connected to the recognition service. */
    public static final int ERROR_SERVICE_UNAVAILABLE = 5;

    private Handler handler;
    private AsrListener listener;
    private boolean destroyed;

    private AsrRecognizer() {
    }

    public static AsrRecognizer createAsrRecognizer(Context context) {
        return new AsrRecognizer();
    }

    public void init(Intent intent, AsrListener listener) {
        Looper looper = Looper.myLooper();
        this.handler = new Handler(looper != null ? looper : Looper.getMainLooper());
        this.listener = listener;
        reportUnavailable();
    }

    public void startListening(Intent intent) {
        if (intent == null) {
            throw new IllegalArgumentException("intent must not be null");
        }
        reportUnavailable();
    }

    public void stopListening() {
    }

    public void cancel() {
    }

    public void destroy() {
        destroyed = true;
        listener = null;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    private void reportUnavailable() {
        if (destroyed || handler == null) {
            return;
        }
        handler.post(() -> {
            AsrListener current = listener;
            if (current != null) {
                current.onError(ERROR_SERVICE_UNAVAILABLE);
            }
        });
    }
}
