/*
 * Iterator over bytes whose subclasses only supply nextByte.
 */
package welderex.hub;

import java.util.Iterator;

public abstract class ByteIterator implements Iterator {
    public abstract byte nextByte();

    @Override
    public final Object next() {
        // Each call boxes one nextByte result.
        return Byte.valueOf(nextByte());
    }

    @Override
    public final void remove() {
        // Removal is never supported.
        throw new UnsupportedOperationException();
    }
}
