/*
 * Yields the values of a MapBuilder in slot order and checks for concurrent changes before every
 * step.
 */
package welderex.hub;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.collections.builders.MapBuilder;

public final class MapBuilderValuesIterator extends MapBuilderIteratorBase implements Iterator, MarkerType {

    public MapBuilderValuesIterator(MapBuilder map) {
        super(map);
    }

    @Override
    public final Object next() {
        checkForComodification();
        int i = this.index;
        MapBuilder mapBuilder = this.map;
        // Once index reaches length, NoSuchElementException is thrown before any cursor field
        // changes.
        if (i >= mapBuilder.length) {
            throw new NoSuchElementException();
        }
        this.index = i + 1;
        // lastIndex keeps the slot just returned, and moveToNext is called only after the value in
        // that slot has been read.
        this.lastIndex = i;
        Object[] values = mapBuilder.valuesArray;
        RuntimeChecks.checkNotNull(values);
        Object value = values[this.lastIndex];
        moveToNext();
        return value;
    }
}
