/*
 * Iterates the chars of a char array (kind 0) or a CharSequence (kind 1) and returns each one
 * boxed. The constructor used fixes kind, which picks the branch in hasNext and next, and index
 * counts the chars already returned. remove always throws.
 */
package welderex.hub;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class CharSequenceIterator implements Iterator, MarkerType {
    public int index;

    public final int kind;

    public final Object source;

    public CharSequenceIterator(char[] array) {
        this.kind = 0;
        NullChecks.checkNotNullParameter(array, "array");
        this.source = array;
    }

    public CharSequenceIterator(CharSequence charSequence) {
        this.kind = 1;
        this.source = charSequence;
    }

    @Override
    public final boolean hasNext() {
        switch (this.kind) {
            case 0 :
                return index < ((char[]) this.source).length;
            default :
                return index < ((CharSequence) this.source).length();
        }
    }

    @Override
    public final Object next() {
        char ch;
        switch (this.kind) {
            case 0 :
                try {
                    ch = ((char[]) this.source)[index++];
                }
                catch (ArrayIndexOutOfBoundsException e) {
                    // The post-increment has already advanced index when the access fails, so it
                    // is rolled back before the overrun is rethrown as NoSuchElementException.
                    --this.index;
                    throw new NoSuchElementException(e.getMessage());
                }
                return ch;
            default :
                // There is no bounds check here; past the end, charAt's exception propagates.
                ch = ((CharSequence) this.source).charAt(this.index++);
                return ch;
        }
    }


    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
