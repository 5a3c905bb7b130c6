/*
 * Predicate that casts each tested object to Comparable and checks it against a stored lower and
 * upper bound. Mode 0 selects one ComparableUtils check, and any other mode selects the other.
 */
package welderex.hub;

import java.util.function.Predicate;

import org.apache.commons.lang3.compare.ComparableUtils;

public final class RangePredicate implements Predicate {
    public final int mode;
    public final Comparable lowerBound;
    public final Comparable upperBound;

    /**
     * Bounds come first and the mode comes last here, while the fields list mode first.
     */
    public RangePredicate(Comparable lower, Comparable upper, int type) {
        this.mode = type;
        this.lowerBound = lower;
        this.upperBound = upper;
    }

    @Override
    public final boolean test(Object obj) {
        switch (this.mode) {
            case 0: {
                // A non-Comparable argument throws ClassCastException at this cast, before any
                // comparison runs.
                return ComparableUtils.c(this.lowerBound, this.upperBound, (Comparable) obj);
            }
            default: {
                return ComparableUtils.b(this.lowerBound, this.upperBound, (Comparable) obj);
            }
        }
    }
}
