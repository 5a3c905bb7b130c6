/*
 * A null-object action handler that is also a slot provider. Every slot lookup, at any index,
 * returns the shared EMPTY instance, and iteration uses EmptySlotIterator.INSTANCE.
 */
package welderex.hub;

import java.util.Iterator;

public final class EmptySlotProvider implements ActionHandler, SlotProvider {
    public static final EmptySlotProvider EMPTY = new EmptySlotProvider();

    @Override
    public final ActionHandler getPrimarySlot(int i) {
        return EMPTY;
    }

    @Override
    public final ActionHandler getSecondarySlot(int i) {
        return EMPTY;
    }

    @Override
    public final Iterator iterator() {
        return EmptySlotIterator.INSTANCE;
    }
}
