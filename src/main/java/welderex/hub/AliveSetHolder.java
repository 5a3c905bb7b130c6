/*
 * Holds one process-wide set whose members are held weakly, so they drop out once
 * garbage-collected.
 */
package welderex.hub;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class AliveSetHolder {
    public static final Set instances;

    static {
        instances = Collections.newSetFromMap(new WeakHashMap());
    }
}
