package welderex.hub;

import android.os.Build;

/**
 * PendingIntent.FLAG_MUTABLE 参照。
 *
 * - API 31+ では `FLAG_MUTABLE = 1 shl 25` の値を返す(API 30 以下では
 *   該当フラグが存在せず 0)。
 */
public abstract class PendingIntentFlags {

    /**
     * `PendingIntent.FLAG_MUTABLE` の値。
     * - API 31+: `1 shl 25`
     * - API 30 以下: `0`
     */
    public static final int mutableFlag;

    static {
        int flag;
        if (Build.VERSION.SDK_INT >= 31) {
            flag = 1 << 25;
        } else {
            flag = 0;
        }
        mutableFlag = flag;
    }
}
