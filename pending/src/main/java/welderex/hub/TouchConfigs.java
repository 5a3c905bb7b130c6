/*
 * Static helpers that return fixed touch defaults and ignore their ViewConfiguration argument. The
 * OrDefault variants delegate, so each pair returns the same value.
 */
package welderex.hub;

import androidx.compose.ui.platform.ViewConfiguration;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.DpKt;

/**
 * The touch configuration's default values of the view.
 */
public abstract class TouchConfigs {
    public static float unboundedFloat(ViewConfiguration viewConfiguration) {
        // Float.MAX_VALUE, so any limit compared against it is effectively unbounded.
        return 3.4028235E+38f;
    }

    public static float unboundedFloatOrDefault(ViewConfiguration viewConfiguration) {
        return TouchConfigs.unboundedFloat(viewConfiguration);
    }

    public static long minimumTouchTargetSize(ViewConfiguration viewConfiguration) {
        float f = 48;
        // Both dimensions are 48 dp, packed into one long as a DpSize.
        return DpKt.DpSize_YgX7TsA(Dp.constructor_impl(f), Dp.constructor_impl(f));
    }

    public static long minimumTouchTargetSizeOrDefault(ViewConfiguration viewConfiguration) {
        return TouchConfigs.minimumTouchTargetSize(viewConfiguration);
    }
}
