package unnamed;

import androidx.compose.ui.unit.Dp;

import com.welderex.log.api.WelderexLogApi;

public final class LogUtils {
    /**
     * Adds addend to the dp hash, then multiplies. An int overflow wraps silently.
     */
    public static int combineDpHash(float dpValue, int addend, int multiplier) {
        return (Float.hashCode(dpValue) + addend) * multiplier; // Dp's hash is its value's hash
    }

    /**
     * tag goes first to info, and the message is head followed by tail.
     */
    public static void logInfoConcat(String head, String tail, WelderexLogApi welderexLogApi, String tag) {
        welderexLogApi.info(tag, new StringBuilder(head).append(tail).toString());
    }
}
