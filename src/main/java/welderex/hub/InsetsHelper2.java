/*
 * Sets the tappable-element insets on a WindowInsets builder, a call available from API 29.
 */
package welderex.hub;

import android.graphics.Insets;
import android.view.WindowInsets;

public final class InsetsHelper2 {
    public static void setTappableInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setTappableElementInsets(insets);
    }
}
