/*
 * Accepts a native text-to-speech callback, a log level and a message, and discards them all.
 */
package welderex.hub;

import com.alibaba.idst.nui.Constants;
import com.alibaba.idst.nui.INativeTtsCallback;

public final class TtsLogger {
    public static void log(INativeTtsCallback iNativeTtsCallback, Constants.LogLevel logLevel, String str) {
    }
}
