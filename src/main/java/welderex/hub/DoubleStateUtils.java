/*
 * Reads a DoubleState three ways. The primitive getter unboxes the boxed one, which wraps
 * getDoubleValue, while getAnyValue uses the generic getValue.
 */
package welderex.hub;

import androidx.compose.runtime.DoubleState;

/**
 * Static accessors for the value of a {@link DoubleState}.
 */
public abstract class DoubleStateUtils {
    public static double getPrimitiveDoubleValue(DoubleState state) {
        return getBoxedDoubleValue(state);
    }

    public static Double getBoxedDoubleValue(DoubleState state) {
        return state.getDoubleValue();
    }

    public static Object getAnyValue(DoubleState state) {
        return state.getValue();
    }
}
