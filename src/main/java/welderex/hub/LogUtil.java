package welderex.hub;

import android.util.Log;

import com.welderex.log.api.WelderexLogApi;

public final class LogUtil {

    public static void appendAndLogError(StringBuilder stringBuilder, String text, String tag) {
        stringBuilder.append(text);
        Log.e(tag, stringBuilder.toString());
    }

    /** Logs "<prefix><value>" under tag through api, at debug level ({@link LogHelper}). */
    public static void concatAndLog(String prefix, Object value, WelderexLogApi api, String tag) {
        LogHelper.log(prefix, value, api, tag);
    }
}
