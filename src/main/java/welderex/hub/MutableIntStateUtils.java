/*
 * Static adapters between boxed and primitive access to a Compose MutableIntState: the getters
 * read the int directly or as a boxed value, and the setters store an int directly or unbox a
 * Number.
 */
package welderex.hub;

import androidx.compose.runtime.MutableIntState;

public abstract class MutableIntStateUtils {
    public static Integer getBoxedInt(MutableIntState mutableIntState) {
        return mutableIntState.getIntValue();
    }

    public static Object getValue(MutableIntState mutableIntState) {
        return mutableIntState.getValue();
    }

    /**
     * Unboxes the Integer from getBoxedInt, so both getters read the same current value.
     */
    public static int getInt(MutableIntState mutableIntState) {
        return getBoxedInt(mutableIntState);
    }

    public static void setIntValue(MutableIntState mutableIntState, int value) {
        mutableIntState.setIntValue(value);
    }

    public static void setInt(MutableIntState mutableIntState, int value) {
        setIntValue(mutableIntState, value);
    }

    public static void setBoxedValue(MutableIntState mutableIntState, Object value) {
        // value must be a non-null Number. Fractions truncate through intValue, so 2.9 stores 2.
        mutableIntState.setValue(((Number) value).intValue());
    }
}
