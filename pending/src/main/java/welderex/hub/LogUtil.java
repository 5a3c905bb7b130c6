package welderex.hub;

import android.util.Log;

public final class LogUtil {

    public static void appendAndLogError(StringBuilder stringBuilder, String text, String tag) {
        stringBuilder.append(text);
        Log.e(tag, stringBuilder.toString());
    }
}
