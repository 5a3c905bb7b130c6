/*
 * Throttle that reports a click as rapid when it lands within 3000 ms of the last accepted click.
 */
package welderex.hub;

import android.os.SystemClock;

public abstract class ClickGuard {

    public static boolean isRapidClick() {
            synchronized (ClickGuard.class) {
                long now = SystemClock.elapsedRealtime();
                if (now - lastClickTime < 3000) {
                    return true;
                }
                // Only accepted clicks move lastClickTime, so rapid taps do not extend the window.
                // For example, after a click accepted at 10000, a click at 12000 is rapid and one
                // at 13100 is accepted.
                lastClickTime = now;
                return false;
            }
    }

    public static boolean clickFlag;
    public static int clickCount;
    public static final Object clickLock = new Object();
    public static long lastClickTime = -1;
}
