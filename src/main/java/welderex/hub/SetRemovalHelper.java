package welderex.hub;

import java.util.Collection;
import java.util.Set;

/**
 * Removes from a set every element of a collection (DualModeSet's mode 0
 * calls it). Answers whether the set changed.
 */
public final class SetRemovalHelper {

    private SetRemovalHelper() {
    }

    public static boolean removeAllImpl(Set set, Collection collection) {
        boolean changed = false;
        for (Object o : collection) {
            changed |= set.remove(o);
        }
        return changed;
    }
}
