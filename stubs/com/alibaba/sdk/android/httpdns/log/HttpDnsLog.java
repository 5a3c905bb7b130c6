// Stand-in for Aliyun HTTPDNS SDK (not served): the members this app calls, resolving through the system resolver.
package com.alibaba.sdk.android.httpdns.log;

import com.alibaba.sdk.android.httpdns.ILogger;

/** The SDK's log switch and sink. */
public final class HttpDnsLog {
    private static volatile boolean enabled;
    private static volatile ILogger logger;

    private HttpDnsLog() {
    }

    public static void enable(boolean enable) {
        enabled = enable;
    }

    public static void setLogger(ILogger newLogger) {
        logger = newLogger;
    }

    /** Passes msg to the app's logger when logging is enabled. */
    public static void log(String msg) {
        ILogger current = logger;
        if (enabled && current != null) {
            current.log(msg);
        }
    }
}
