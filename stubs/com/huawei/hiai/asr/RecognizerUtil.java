// Stand-in for Huawei HiAI speech SDK (not served; the HiAI engine service is absent): the members this app calls.
package com.huawei.hiai.asr;

import android.content.Context;
import android.content.ServiceConnection;

public final class RecognizerUtil {
    private RecognizerUtil() {
    }

    /** Binding fails: there is no HiAI engine service to bind to. */
    public static boolean connectToService(Context context, ServiceConnection connection) {
        AsrLog.w("RecognizerUtil", "HiAI recognition service is not available");
        return false;
    }

    /** The plugin form of the HiAI service is not present either. */
    public static boolean isSupportPlugin(Context context) {
        return false;
    }
}
