// Stand-in for iFlytek MSC speech SDK (not served; its native engine and cloud are absent): the members this app calls.
package com.iflytek.cloud.msc.util.log;

import android.util.Log;

/** The SDK's log. */
public final class DebugLog {
    private static final String TAG = "MscSpeechLog";

    private DebugLog() {
    }

    public static void LogD(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void LogI(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void LogW(String msg) {
        Log.w(TAG, String.valueOf(msg));
    }

    public static void LogE(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void LogE(Throwable e) {
        Log.e(TAG, "", e);
    }

    /** Session (performance) lines. */
    public static void LogS(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }
}
