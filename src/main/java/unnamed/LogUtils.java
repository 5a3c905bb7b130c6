package unnamed;

import androidx.compose.ui.unit.Dp;

import com.welderex.log.api.WelderexLogApi;

public final class LogUtils {
    /**
     * Adds value to the dp hash, then multiplies. An int overflow wraps silently.
     */
    public static int combineDpHash(float f, int value, int value_1) {
        return (Float.hashCode(f) + value) * value_1; // Dp's hash is its value's hash
    }

    /**
     * str_2 goes first to info, and the message is str followed by str_1.
     */
    public static void logInfoConcat(String str, String str_1, WelderexLogApi welderexLogApi, String str_2) {
        welderexLogApi.info(str_2, new StringBuilder(str).append(str_1).toString());
    }
}
