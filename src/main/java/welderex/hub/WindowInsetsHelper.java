/*
 * A static wrapper that sets the system gesture insets on a WindowInsets.Builder through the
 * builder's own setter.
 */
package welderex.hub;

import android.graphics.Insets;
import android.view.WindowInsets;

public final class WindowInsetsHelper {
    public static void setSystemGestureInsets(WindowInsets.Builder insets, Insets systemGestureInsets) {
        insets.setSystemGestureInsets(systemGestureInsets);
    }
}
