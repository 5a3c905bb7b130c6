/*
 * Holds one FailableIntPredicate and answers each test by passing it with the value to
 * FailablePredicates.testNot, whose result and any Throwable come back unchanged.
 */
package welderex.hub;

import org.apache.commons.lang3.function.FailableIntPredicate;

/**
 * The predicate FailablePredicates.negate returns: tests an int with FailablePredicates.testNot.
 */
public final class NegatedIntPredicate implements FailableIntPredicate {

    public final FailableIntPredicate predicate;

    public NegatedIntPredicate(FailableIntPredicate predicate) {
        this.predicate = predicate;
    }

    @Override
    public boolean test(int value) throws Throwable {
        return FailablePredicates.testNot(predicate, value);
    }
}
