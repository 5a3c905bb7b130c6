/*
 * Combines a set of ONNX Runtime flags into one int by OR-ing their values; an empty set gives 0.
 */
package welderex.hub;

import ai.onnxruntime.providers.OrtFlags;

import java.util.EnumSet;

public final class OrtFlagsUtils {
    public static <E extends Enum<E> & OrtFlags> int toBitmask(EnumSet<E> enumSet) {
        int i = 0;
        for (OrtFlags ortFlags : enumSet) {
            i |= ortFlags.getValue();
        }
        return i;
    }
}
