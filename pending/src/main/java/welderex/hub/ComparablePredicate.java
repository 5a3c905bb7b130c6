/*
 * Predicate that tests each value against a fixed Comparable using one of four ComparableUtils
 * methods. bounds picks the method once, at construction.
 */
package welderex.hub;

import java.util.function.Predicate;

import org.apache.commons.lang3.compare.ComparableUtils;

public final class ComparablePredicate implements Predicate {
    public final int bounds;
    public final Comparable obj;

    public ComparablePredicate(Comparable comparable, int bounds) {
        this.bounds = bounds;
        this.obj = comparable;
    }

    /**
     * bounds 0, 1 and 2 select a, d and e, and any other value falls through to f. The tested
     * value is cast to Comparable, so a non-Comparable argument throws ClassCastException.
     */
    @Override
	public final boolean test(Object obj2) {
        boolean eq = false;
        switch (bounds) {
            case 0:
                eq = ComparableUtils.a(obj, (Comparable) obj2);
                break;
            case 1:
                eq = ComparableUtils.d(obj, (Comparable) obj2);
                break;
            case 2:
                eq = ComparableUtils.e(obj, (Comparable) obj2);
                break;
            default:
                eq = ComparableUtils.f(obj, (Comparable) obj2);
                break;
        }
        return eq;
    }
}
