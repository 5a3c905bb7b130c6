/*
 * Static begin and end hooks around a Compose Applier; onBegin and onEnd forward to begin and end,
 * which do nothing.
 */
package welderex.hub;

import androidx.compose.runtime.Applier;

public abstract class ApplierHooks {
    public static void begin(Applier applier) {
    }

    public static void end(Applier applier) {
    }

    public static void onBegin(Applier applier) {
        begin(applier);
    }

    public static void onEnd(Applier applier) {
        end(applier);
    }
}
