/*
 * Wraps a collection in a sized spliterator that declares, without checking, ORDERED, NONNULL and
 * IMMUTABLE.
 */
package welderex.hub;

import java.util.Collection;
import java.util.Spliterator;
import java.util.Spliterators;

public final class SpliteratorUtils {
    public static <T> Spliterator<T> spliterator(Collection<T> c) {
        return Spliterators.spliterator(c, Spliterator.ORDERED | Spliterator.NONNULL | Spliterator.IMMUTABLE);
    }
}
