/*
 * Static helpers over a Compose CompositionGroup. Only findGroup reads the group, delegating to
 * its find method. The others return fixed values: null from both data accessors and 0 from the
 * key and slot accessors, since the paired methods delegate to one another.
 */
package welderex.hub;

import androidx.compose.runtime.tooling.CompositionGroup;

public abstract class CompositionGroupUtils {
    public static CompositionGroup findGroup(CompositionGroup group, Object key) {
        return group.find(key);
    }

    public static Object getDataObject(CompositionGroup group) {
        return null;
    }

    public static int getSlotCount(CompositionGroup group) {
        return 0;
    }

    public static int getKeyIndex(CompositionGroup group) {
        return getKeyInt(group);
    }

    public static int getKeyInt(CompositionGroup group) {
        return 0;
    }

    public static Object getDataValue(CompositionGroup group) {
        return getDataObject(group);
    }

    public static int getSlotValue(CompositionGroup group) {
        return getSlotCount(group);
    }
}
