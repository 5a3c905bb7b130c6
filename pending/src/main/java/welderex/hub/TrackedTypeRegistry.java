/*
 * Keeps a set of tracked type ids inside an ActionDispatcher's target and calls reset when a given
 * id is in that set.
 */
package welderex.hub;

import java.util.HashSet;

public abstract class TrackedTypeRegistry {
    public static final ActionDispatcher typeSet;
    public static final AppInstance pool;

    public static void resetIfTracked(int typeId) {
        // The int is boxed to Integer for the lookup; the set starts empty in the static block.
        if (((HashSet) typeSet.target).contains(typeId)) {
            reset();
        }
    }

    public static void reset() {
        pool.getClass();
    }

    static {
        ActionDispatcher dispatcher = new ActionDispatcher(23, false);
        dispatcher.target = new HashSet();
        typeSet = dispatcher;
        pool = new AppInstance(16);
    }
}
