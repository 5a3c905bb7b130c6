/*
 * Maps a DynamicScheme to one of three MaterialDynamicColors values chosen by the kind fixed at
 * construction. Kinds 0 and 1 have their own cases, and any other kind falls to the default case.
 * Passing anything but a DynamicScheme throws ClassCastException at the cast.
 */
package welderex.hub;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class DynamicColorFunction2 implements Function {
    public final int kind;

    public DynamicColorFunction2(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj) {
        DynamicScheme scheme = (DynamicScheme) obj;
        return switch (this.kind) {
            case 0 -> MaterialDynamicColors.z1(scheme);
            case 1 -> MaterialDynamicColors.c(scheme);
            default -> MaterialDynamicColors.Q(scheme);
        };
    }
}
