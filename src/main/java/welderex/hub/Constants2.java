/*
 * Holds one int constant set to zero in a static initializer.
 */
package welderex.hub;

import java.util.HashMap;

public abstract class Constants2 {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        new HashMap<>();
    }
}
