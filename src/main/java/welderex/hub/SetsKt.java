/*
 * Builds new sets and leaves the input unchanged. minus, plus and plusElement copy into a fresh
 * LinkedHashSet that keeps the input's iteration order. singletonSet and setOf return the results
 * of Collections.singleton, EmptySet or ArraysKt.toSet.
 */
package welderex.hub;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptySet;
import kotlin.collections.MapsKt;

public abstract class SetsKt {
    // Removes only the first occurrence of the element
    public static final LinkedHashSet minus(Set set, Object element) {
        NullChecks.checkNotNullParameter(set, "<this>");
        // mapCapacity sizes the table for set.size() entries, so the copy does not rehash as it
        // grows.
        LinkedHashSet linkedHashSet = new LinkedHashSet(MapsKt.mapCapacity(set.size()));
        boolean removed = false;
        for (Object item : set) {
            boolean keep = true;
            // A set holds an element at most once, so this drops it wherever it appears: {1, 2, 3}
            // minus 2 gives {1, 3}.
            if (!removed && NullChecks.areEqual(item, element)) {
                keep = false;
                removed = true;
            }
            if (keep) {
                linkedHashSet.add(item);
            }
        }
        return linkedHashSet;
    }

    public static final LinkedHashSet plus(Set set, Iterable iterable) {
        Integer num;
        NullChecks.checkNotNullParameter(set, "<this>");
        NullChecks.checkNotNullParameter(iterable, "elements");
        if (iterable instanceof Collection) {
            Collection collection = (Collection) iterable;
            // When elements is a Collection, the capacity covers both sizes, for example 3 + 4 =
            // 7; otherwise it is estimated as twice the set's size.
            num = Integer.valueOf(collection.size() + set.size());
        } else {
            num = null;
        }
        LinkedHashSet linkedHashSet = new LinkedHashSet(MapsKt.mapCapacity(num != null ? num.intValue() : set.size() * 2));
        linkedHashSet.addAll(set);
        // Elements of set come first, then the new ones in iteration order; elements already
        // present are skipped.
        CollectionsKt.addAll(linkedHashSet, iterable);
        return linkedHashSet;
    }

    public static final LinkedHashSet plusElement(Set set, Object element) {
        NullChecks.checkNotNullParameter(set, "<this>");
        LinkedHashSet linkedHashSet = new LinkedHashSet(MapsKt.mapCapacity(set.size() + 1));
        linkedHashSet.addAll(set);
        // Adding an element that is already present gives an equal copy that keeps the original
        // order.
        linkedHashSet.add(element);
        return linkedHashSet;
    }

    public static <T> Set<T> singletonSet(T element) {
        Set<T> singleton = Collections.singleton(element);
        NullChecks.checkNotNullExpressionValue(singleton, "singleton(...)");
        return singleton;
    }

    public static Set setOf(Object... elements) {
        // Zero arguments return the shared EmptySet.INSTANCE; otherwise duplicate arguments
        // collapse into one element.
        return elements.length > 0 ? ArraysKt.toSet(elements) : EmptySet.INSTANCE;
    }
}
