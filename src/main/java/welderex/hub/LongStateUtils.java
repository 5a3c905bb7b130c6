/*
 * Static readers for a Compose LongState: readValue returns the getValue result, boxLongValue
 * boxes getLongValue, and primitiveLongValue unboxes that boxed value again.
 */
package welderex.hub;

import androidx.compose.runtime.LongState;

public abstract class LongStateUtils {
    public static Object readValue(LongState longState) {
        return longState.getValue();
    }

    public static long primitiveLongValue(LongState longState) {
        return boxLongValue(longState);
    }

    public static Long boxLongValue(LongState longState) {
        return Long.valueOf(longState.getLongValue());
    }
}
