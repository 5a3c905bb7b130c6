package welderex.hub;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

/**
 * Removes from a set every element of a collection by walking the set (missing from the tree;
 * DualModeSet's other modes call it). Answers whether the set changed.
 */
public final class SetRetainHelper {

    private SetRetainHelper() {
    }

    public static boolean removeAllImpl(Set set, Collection collection) {
        boolean changed = false;
        for (Iterator it = set.iterator(); it.hasNext(); ) {
            if (collection.contains(it.next())) {
                it.remove();
                changed = true;
            }
        }
        return changed;
    }
}
