/*
 * Takes a snapshot of the holder's listener set under the holder's lock, then calls each listener
 * outside the lock with the same force flag.
 */
package welderex.hub;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

/**
 * A {@link ChangeListener} that forwards notifications to all listeners stored in a {@link
 * ListenerHolder}.
 */
public final class HolderChangeListener implements ChangeListener {
    public final ListenerHolder holder;

    public HolderChangeListener(ListenerHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void notifyChanged(boolean force) {
        CollectionCopier.check();
        ArrayList arrayList = new ArrayList();
        // Copying under the lock lets listeners add or remove themselves during notification
        // without the HashSet changing under the loop.
        synchronized (holder) {
            arrayList.addAll((HashSet<ChangeListener>) holder.queue);
        }
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            ((ChangeListener) it.next()).notifyChanged(force);
        }
    }
}
