/*
 * Builds a lookup from each LazyThreadSafetyMode ordinal to a case number (SYNCHRONIZED 1,
 * PUBLICATION 2, NONE 3), sized to the run-time number of constants.
 */
package welderex.hub;

import kotlin.LazyThreadSafetyMode;

public abstract class LazyModeSwitchMap {
    public static final int[] $SwitchMap$kotlin$LazyThreadSafetyMode;

    static {
        int[] modes = new int[LazyThreadSafetyMode.values().length];
        // Catching NoSuchFieldError lets a missing constant leave its slot 0 instead of failing
        // class setup.
        try {
            modes[LazyThreadSafetyMode.SYNCHRONIZED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            modes[LazyThreadSafetyMode.PUBLICATION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            modes[LazyThreadSafetyMode.NONE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$kotlin$LazyThreadSafetyMode = modes;
    }
}
