/*
 * A Function that takes a DynamicScheme and returns MaterialDynamicColors.C0 for it; any other
 * argument type fails the cast.
 */
package welderex.hub;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class DynamicColorFunction implements Function {
    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        return MaterialDynamicColors.C0((DynamicScheme) obj);
    }
}
