/*
 * Walks a MapBuilder's slots and returns a MapBuilderEntry bound to each slot index.
 */
package welderex.hub;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.collections.builders.MapBuilder;

public final class MapBuilderEntryIterator extends MapBuilderIteratorBase implements Iterator, MarkerType {
    public MapBuilderEntryIterator(MapBuilder mappoint) {
        super(mappoint);
    }

    @Override // java.util.Iterator
    public final Object next() {
        MapBuilder maplinks = this.map;
        checkModification();
        // Once index reaches the builder's length, no entries are left, so Iterator's
        // NoSuchElementException is thrown.
        if (this.index >= maplinks.length) {
            throw new NoSuchElementException();
        }
        // The returned slot is kept as lastIndex; index moves past it, and advanceToNext runs
        // after the entry is built.
        int index = this.index;
        this.index = index + 1;
        this.lastIndex = index;
        MapBuilderEntry entry = new MapBuilderEntry(maplinks, index);
        advanceToNext();
        return entry;
    }
}
