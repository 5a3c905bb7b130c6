/*
 * logTts has an empty body, so calls with any arguments do nothing.
 */
package welderex.hub;

import com.alibaba.idst.nui.Constants;
import com.alibaba.idst.nui.INativeStreamInputTtsCallback;

public abstract class TtsLogHelper {
    public static void logTts(INativeStreamInputTtsCallback iNativeStreamInputTtsCallback, Constants.LogLevel logLevel, String str) {
    }
}
