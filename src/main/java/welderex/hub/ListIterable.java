/*
 * Iterable over a given ArrayList. It iterates that same list, so later changes to the list show
 * through.
 */
package welderex.hub;

import java.util.ArrayList;
import java.util.Iterator;

public final class ListIterable implements Iterable {

    public final ArrayList items;

    public ListIterable(ArrayList arrayList) {
        items = arrayList;
    }

    @Override
    public final Iterator iterator() {
        return items.iterator();
    }
}
