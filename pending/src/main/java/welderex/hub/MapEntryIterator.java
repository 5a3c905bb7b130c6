/*
 * Walks a sorted map kept as an array of entries plus an overflow map: first the array slots in
 * index order, then the overflow map's entries. Kind 0 reads a SortedArrayMap and any other kind a
 * CompactSortedMap, with the same logic. index tracks the last slot returned, and nextCalled
 * guards remove(). The overflow iterator is created lazily and kept, so later calls continue where
 * it stopped.
 */
package welderex.hub;

import java.util.AbstractMap;
import java.util.Iterator;
import java.util.Map;

public final class MapEntryIterator implements Iterator {
    /**
     * Overflow-map iterator shared by nestedEntries and entries; it stays null until the array
     * part is used up.
     */
    public Iterator entryIterator;
    /**
     * Slot of the last entry returned; it is -1 before the first next call, so next's increment
     * yields slot 0.
     */
    public int index;
    public final int kind;
    public final AbstractMap map;
    public boolean nextCalled;

    public MapEntryIterator(AbstractMap abstractMap, int i) {
        this.kind = i;
        this.map = abstractMap;
        index = -1;
    }

    public Iterator nestedEntries() {
        if (entryIterator == null) {
            // Casts to SortedArrayMap, so only kind 0 may use this; entries is the
            // CompactSortedMap counterpart.
            entryIterator = ((SortedArrayMap) map).overflowMap.entrySet().iterator();
        }
        return entryIterator;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        switch (kind) {
            case 0:
                int i = this.index;
                SortedArrayMap sortedArrayMap = (SortedArrayMap) map;
                // The overflow iterator is requested only once the array part is exhausted and the
                // overflow map is non-empty.
                return i + 1 < sortedArrayMap.arraySize || (!sortedArrayMap.overflowMap.isEmpty() && nestedEntries().hasNext());
            default:
                int i2 = this.index;
                CompactSortedMap compactSortedMap = (CompactSortedMap) map;
                return i2 + 1 < compactSortedMap.arraySize || (!compactSortedMap.overflowMap.isEmpty() && entries().hasNext());
        }
    }

    @Override // java.util.Iterator
    public final Object next() {
        switch (kind) {
            case 0:
                this.nextCalled = true;
                int i = this.index + 1;
                this.index = i;
                SortedArrayMap sortedArrayMap = (SortedArrayMap) map;
                // Array entries come first, then the overflow map
                return i < sortedArrayMap.arraySize ? (ComparableEntry) sortedArrayMap.entries[i] : (Map.Entry) nestedEntries().next();
            default:
                this.nextCalled = true;
                int i2 = this.index + 1;
                this.index = i2;
                CompactSortedMap compactSortedMap = (CompactSortedMap) map;
                return i2 < compactSortedMap.arraySize ? (CompactEntry) compactSortedMap.entries[i2] : (Map.Entry) entries().next();
        }
    }

    @Override // java.util.Iterator
    public final void remove() {
        int i = this.kind;
        AbstractMap abstractMap = this.map;
        switch (i) {
            case 0:
                SortedArrayMap sortedArrayMap = (SortedArrayMap) abstractMap;
                // nextCalled is cleared first, so a second remove without another next throws
                // IllegalStateException.
                if (this.nextCalled) {
                    this.nextCalled = false;
                    int marker = SortedArrayMap.classInitMarker;
                    sortedArrayMap.checkMutable();
                    int i2 = this.index;
                    if (i2 < sortedArrayMap.arraySize) {
                        // Stepping index back makes the following next read the same slot again.
                        // Example: after two next calls index is 1; remove sets it to 0 and
                        // removes entry 1, and next then reads slot 1.
                        this.index = i2 - 1;
                        sortedArrayMap.removeEntryAt(i2);
                        return;
                    } else {
                        // Beyond the array part, removal goes through the cached overflow
                        // iterator, which removes the entry it last returned.
                        nestedEntries().remove();
                        return;
                    }
                }
                throw new IllegalStateException("remove() was called before next()");
            default:
                CompactSortedMap compactSortedMap = (CompactSortedMap) abstractMap;
                if (this.nextCalled) {
                    this.nextCalled = false;
                    int marker2 = CompactSortedMap.classInitMarker;
                    compactSortedMap.checkMutable();
                    int i3 = this.index;
                    if (i3 < compactSortedMap.arraySize) {
                        this.index = i3 - 1;
                        compactSortedMap.removeEntryAt(i3);
                        return;
                    } else {
                        entries().remove();
                        return;
                    }
                }
                throw new IllegalStateException("remove() was called before next()");
        }
    }

    public Iterator entries() {
        if (entryIterator == null) {
            entryIterator = ((CompactSortedMap) map).overflowMap.entrySet().iterator();
        }
        return entryIterator;
    }
}
