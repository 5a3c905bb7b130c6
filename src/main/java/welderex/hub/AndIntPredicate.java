/*
 * Combines two FailableIntPredicate values into one. test passes both, with the tested int, to
 * FailablePredicates.testAnd and lets any Throwable through.
 */
package welderex.hub;

import org.apache.commons.lang3.function.FailableIntPredicate;

/**
 * The predicate FailablePredicates.and returns: tests an int with FailablePredicates.testAnd.
 */
public final class AndIntPredicate implements FailableIntPredicate {

    public final FailableIntPredicate first;
    public final FailableIntPredicate second;

    public AndIntPredicate(FailableIntPredicate first, FailableIntPredicate second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean test(int value) throws Throwable {
        // Evaluation order and short-circuiting are decided by testAnd.
        return FailablePredicates.testAnd(first, second, value);
    }
}
