/*
 * Collection base whose final size() reads the subclass's getSize; AbstractCollection builds the
 * remaining members on the subclass's iterator.
 */
package welderex.hub;

import java.util.AbstractCollection;
import java.util.Collection;

public abstract class SizedCollection extends AbstractCollection implements Collection, MappedMarker {
    @Override // java.util.Collection
    public final int size() {
        return getSize();
    }

    public abstract int getSize();
}
