/*
 * Presents the values of a MapBuilder as a live collection. Reads, removal and clearing go
 * straight to the builder, so changes made through this view show up in the map and changes to the
 * map show up here. Adding is always rejected, because a bare value has no key to be stored under.
 */
package welderex.hub;

import java.util.Collection;
import java.util.Iterator;

import kotlin.collections.builders.MapBuilder;

public final class MapValuesCollection extends SizedCollection {

    public final MapBuilder builder;

    public MapValuesCollection(MapBuilder builder) {
        this.builder = builder;
    }

    @Override
    public boolean add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean addAll(Collection collection) {
        NullChecks.checkNotNullParameter(collection, "elements");
        // addAll checks for null before throwing, so a null argument fails on the null check
        // rather than with UnsupportedOperationException.
        throw new UnsupportedOperationException();
    }

    @Override
    public void clear() {
        this.builder.clear();
    }

    @Override
    public boolean contains(Object obj) {
        return this.builder.containsValue(obj);
    }

    @Override
    public int getSize() {
        // The count is the builder's entry count, one value per key, so duplicate values are each
        // counted.
        return this.builder.size();
    }

    @Override
    public boolean isEmpty() {
        return this.builder.isEmpty();
    }

    @Override
    public Iterator iterator() {
        return this.builder.valuesIterator$kotlin_stdlib();
    }

    @Override
    public boolean remove(Object obj) {
        return this.builder.removeValue$kotlin_stdlib(obj);
    }

    @Override
    public boolean removeAll(Collection collection) {
        NullChecks.checkNotNullParameter(collection, "elements");
        // Mutability is checked first, so a read-only builder fails even when the argument is
        // empty or matches nothing.
        this.builder.checkIsMutable$kotlin_stdlib();
        return super.removeAll(collection);
    }

    @Override
    public boolean retainAll(Collection collection) {
        NullChecks.checkNotNullParameter(collection, "elements");
        this.builder.checkIsMutable$kotlin_stdlib();
        return super.retainAll(collection);
    }
}
