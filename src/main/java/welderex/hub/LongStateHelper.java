/*
 * Static helpers read and write a Compose MutableLongState, either as a primitive long or as a
 * boxed value. The primitive pair delegates inward: getLongValue unboxes what getLongBoxed
 * returns, and setLongPrimitive forwards to setLongValue.
 */
package welderex.hub;

import androidx.compose.runtime.MutableLongState;

public abstract class LongStateHelper {
    public static Long getLongBoxed(MutableLongState mutableLongState) {
        return Long.valueOf(mutableLongState.getLongValue());
    }

    public static Object getBoxedValue(MutableLongState mutableLongState) {
        return mutableLongState.getValue();
    }

    public static void setLongValue(MutableLongState mutableLongState, long j) {
        mutableLongState.setLongValue(j);
    }

    public static void setBoxedValue(MutableLongState mutableLongState, Object obj) {
        // Any Number is narrowed with longValue(), so a Double 2.9 stores 2, and an argument that
        // is not a Number throws ClassCastException.
        mutableLongState.setValue(((Number) obj).longValue());
    }

    public static long getLongValue(MutableLongState mutableLongState) {
        return getLongBoxed(mutableLongState);
    }

    public static void setLongPrimitive(MutableLongState mutableLongState, long j) {
        setLongValue(mutableLongState, j);
    }
}
