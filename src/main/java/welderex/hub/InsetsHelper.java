/*
 * A static helper that sets the mandatory system gesture insets on a WindowInsets.Builder.
 */
package welderex.hub;

import android.graphics.Insets;
import android.view.WindowInsets;

public final class InsetsHelper {

    public static void setMandatoryGestureInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setMandatorySystemGestureInsets(insets);
    }
}
