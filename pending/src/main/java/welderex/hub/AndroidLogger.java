/*
 * Forwards log records to android.util.Log through one shared instance, mapping level values 1, 2,
 * 4 and 8 to verbose, debug, info and warn, and both 16 and 32 to error.
 */
package welderex.hub;

import android.util.Log;

public final class AndroidLogger extends LogSinkBase {
    public static final AndroidLogger instance;

    static {
        int bufferSize = LogConstants.bufferSize;
        instance = new AndroidLogger();
    }

    @Override
    public final void log(int i, Thread thread, long j, String str, String str2, Throwable th) {
        if (i == 1) {
            Log.v(str, str2, th);
            return;
        }
        if (i == 2) {
            Log.d(str, str2, th);
            return;
        }
        if (i == 4) {
            Log.i(str, str2, th);
            return;
        }
        if (i == 8) {
            Log.w(str, str2, th);
        } else if (i == 16) {
            Log.e(str, str2, th);
        } else {
            if (i != 32) {
                return;
            }
            Log.e(str, str2, th);
        }
    }
}
