/*
 * Maps a DynamicScheme to one of three MaterialDynamicColors values chosen by the kind given at
 * construction. Kinds 0 and 1 pick their own entries, and every other kind uses the default case.
 * An argument that is not a DynamicScheme makes the cast throw.
 */
package welderex.hub;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class ColorTokenFunction implements Function {
    public final int kind;

    public ColorTokenFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj) {
        DynamicScheme scheme = (DynamicScheme) obj;
        return switch (this.kind) {
            case 0 -> MaterialDynamicColors.b1(scheme);
            case 1 -> MaterialDynamicColors.i0(scheme);
            default -> MaterialDynamicColors.k(scheme);
        };
    }
}
