/*
 * A multimap stored as a map from each key to an ArrayList of its values, with a running total of
 * all values kept in size. put creates a key's list on first use and increases the total only when
 * a value is actually added; clear empties every list and then the map.
 */
package welderex.hub;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public abstract class MapBasedMultimap extends AbstractMultimap implements Serializable {
    public final transient Map map;
    /**
     * Count of values across all keys, not the number of keys.
     */
    public transient int size;

    public MapBasedMultimap(EmptyBackingMap map) {
        // Only an empty map is accepted, because size starts at 0 and must match the map's
        // contents.
        if (!map.isEmpty()) {
            throw new IllegalArgumentException();
        }
        this.map = map;
    }

    @Override
    public final boolean put(Object obj, Long l) {
        Map map = this.map;
        Collection collection = (Collection) map.get(obj);
        if (collection == null) {
            Collection arrayList = new ArrayList(3);
            if (arrayList.add(l)) {
                this.size++;
                map.put(obj, arrayList);
                return true;
            }
            throw new AssertionError("New Collection violated the Collection spec");
        }
        if (collection.add(l)) {
            this.size++;
            return true;
        }
        return false;
    }

    /**
     * Each value list is cleared before the map itself is cleared, then the count is reset to
     * zero.
     */
    public final void clear() {
        Iterator it = this.map.values().iterator();
        while (it.hasNext()) {
            ((Collection) it.next()).clear();
        }
        this.map.clear();
        this.size = 0;
    }
}
