package welderex.hub;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.unit.Dp;

/**
 * Default spacing of a horizontal arrangement, which is zero.
 */
public abstract class ArrangementSpacing {

    /**
     * Returns 0 dp for any arrangement; _this is not read.
     */
    public static float zeroSpacing(Arrangement.Horizontal _this) {
        return Dp.constructor_impl(0);
    }

    public static float defaultSpacing(Arrangement.Horizontal _this) {
        return zeroSpacing(_this);
    }
}
