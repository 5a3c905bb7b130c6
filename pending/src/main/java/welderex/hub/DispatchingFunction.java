/*
 * Wraps six different two-argument static calls behind one Function, choosing the call by a
 * selector fixed at construction. The stored target is always passed as the first argument and the
 * apply input as the second, each cast to the type that call expects. Whatever the chosen call
 * returns is returned unchanged.
 */
package welderex.hub;

import com.google.android.material.color.utilities.DynamicColor;
import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.Hct;
import com.google.android.material.color.utilities.TemperatureCache;
import com.google.android.material.color.utilities.TonalPalette;

import java.util.List;
import java.util.function.Function;

import org.apache.commons.lang3.Functions;
import org.apache.commons.lang3.function.Failable;
import org.apache.commons.lang3.function.FailableFunction;
import org.apache.commons.lang3.stream.Streams;

public final class DispatchingFunction implements Function {

    /**
     * Values 0 through 5 pick a specific call; every other value, including negatives, falls to
     * the default branch.
     */
    public final int selector;
    /**
     * Its runtime type must match the cast for the chosen selector, otherwise apply throws
     * ClassCastException.
     */
    public final Object target;

    public DispatchingFunction(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public Object apply(Object input) {
        switch (selector) {
            case 0:
            return DynamicColor.b(
                    (TonalPalette) target,
                    (DynamicScheme) input
            );
            case 1:
                return DynamicColor.a(
                        (Hct) target,
                        (DynamicScheme) input
                );
            case 2:
                return Failable.r(
                        (FailableFunction) target,
                        input
                );
            case 3:
                return Functions.m(
                        (Functions.FailableFunction) target,
                        input
                );
            // Cases 4 and 5 use the same call shape on two distinct ArrayCollector classes from
            // different packages, and both require the input to be a List.
            case 4:
                return Streams.ArrayCollector.b(
                        (Streams.ArrayCollector) target,
                        (List) input
                );
            case 5:
                return org.apache.commons.lang3.Streams.ArrayCollector.b(
                        (org.apache.commons.lang3.Streams.ArrayCollector) target,
                        (List) input
                );
            // Reached for any selector outside 0 to 5, so a mistyped selector surfaces here as a
            // ClassCastException rather than as an error about the selector.
            default:
                return TemperatureCache.a(
                        (TemperatureCache) target,
                        (Hct) input
                );
        }
    }
}
