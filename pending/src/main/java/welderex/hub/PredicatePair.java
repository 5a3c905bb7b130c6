/*
 * Combines two predicates with a logical AND, as either a two-argument predicate or a long
 * predicate. Each test method casts both stored objects to the interface being tested and calls
 * the library's andTest; a pair whose members lack that interface fails with ClassCastException.
 * The or, and and negate methods wrap this pair through the matching helper class.
 */
package welderex.hub;

import org.apache.commons.lang3.function.FailableBiPredicate;
import org.apache.commons.lang3.function.FailableLongPredicate;

public final class PredicatePair implements FailableBiPredicate, FailableLongPredicate {

    /**
     * Stored untyped so one pair can serve either interface. The cast happens on each test call.
     */
    public final Object first;
    public final Object second;

    public PredicatePair(Object predicate1, Object predicate2) {
        this.first = predicate1;
        this.second = predicate2;
    }

    @Override
    public boolean test(Object object1, Object object2) throws Throwable {
        return FailableBiPredicates.andTest((FailableBiPredicate) this.first, (FailableBiPredicate) this.second, object1, object2);
    }

    @Override
    public FailableLongPredicate or(final FailableLongPredicate other) {
        return FailableLongPredicates.or(this, other);
    }

    @Override
    public FailableLongPredicate and(final FailableLongPredicate other) {
        return FailableLongPredicates.and(this, other);
    }

    @Override
    public boolean test(long value) throws Throwable {
        // The long path uses the same AND of first and second as the two-argument test.
        return FailableLongPredicates.andTest((FailableLongPredicate) first, (FailableLongPredicate) second, value);
    }

    @Override
    public FailableLongPredicate negate() {
        return FailableLongPredicates.negate(this);
    }

    @Override
    public FailableBiPredicate or(final FailableBiPredicate other) {
        return FailableBiPredicates.or(this, other);
    }

    @Override
    public FailableBiPredicate and(final FailableBiPredicate other) {
        return FailableBiPredicates.and(this, other);
    }

    /**
     * Named apart from negate because the two interfaces' negate methods have conflicting return
     * types, and one class cannot override both.
     */
    public FailableBiPredicate negateBiPredicate() {
        return FailableBiPredicates.negate(this);
    }
}
