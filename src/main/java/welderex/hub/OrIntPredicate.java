/*
 * Holds two FailableIntPredicates and answers each test by passing both with the value to
 * FailablePredicates.testOr, which decides the result, whether second is tested, and any
 * Throwable.
 */
package welderex.hub;

import org.apache.commons.lang3.function.FailableIntPredicate;

/**
 * The predicate FailablePredicates.or returns: tests an int with FailablePredicates.testOr.
 */
public final class OrIntPredicate implements FailableIntPredicate {

    public final FailableIntPredicate first;
    public final FailableIntPredicate second;

    public OrIntPredicate(FailableIntPredicate first, FailableIntPredicate second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean test(int value) throws Throwable {
        return FailablePredicates.testOr(first, second, value);
    }
}
