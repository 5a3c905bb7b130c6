/*
 * Static helpers for commons-lang FailableIntPredicate. They supply the constant TRUE and FALSE
 * instances, combinators that join two predicates or negate one, and test methods that evaluate
 * and, or and not directly.
 */
package welderex.hub;

import java.util.Objects;

import org.apache.commons.lang3.function.FailableIntPredicate;

public final class FailablePredicates {
    public static <E extends Throwable> FailableIntPredicate<E> alwaysFalse() {
        return FailableIntPredicate.FALSE;
    }

    public static <E extends Throwable> FailableIntPredicate<E> alwaysTrue() {
        return FailableIntPredicate.TRUE;
    }

    public static FailableIntPredicate and(FailableIntPredicate failableIntPredicate, FailableIntPredicate failableIntPredicate2) {
        // Only the second operand is null-checked here; the first is passed on as given.
        Objects.requireNonNull(failableIntPredicate2);
        return new AndIntPredicate(failableIntPredicate, failableIntPredicate2);
    }

    public static FailableIntPredicate negate(FailableIntPredicate failableIntPredicate) {
        return new NegatedIntPredicate(failableIntPredicate);
    }

    public static FailableIntPredicate or(FailableIntPredicate failableIntPredicate, FailableIntPredicate failableIntPredicate2) {
        Objects.requireNonNull(failableIntPredicate2);
        return new OrIntPredicate(failableIntPredicate, failableIntPredicate2);
    }

    public static boolean testAnd(FailableIntPredicate failableIntPredicate, FailableIntPredicate failableIntPredicate2, int i) throws Throwable {
        // Short-circuits: when the first predicate returns false, the second is never called, so
        // its side effects and exceptions do not happen.
        return failableIntPredicate.test(i) && failableIntPredicate2.test(i);
    }

    public static boolean testNot(FailableIntPredicate failableIntPredicate, int i) throws Throwable {
        return !failableIntPredicate.test(i);
    }

    public static boolean testOr(FailableIntPredicate failableIntPredicate, FailableIntPredicate failableIntPredicate2, int i) throws Throwable {
        // The second predicate runs only when the first returns false; a true first result returns
        // at once.
        return failableIntPredicate.test(i) || failableIntPredicate2.test(i);
    }

    /**
     * The argument is ignored, matching the shape of the FALSE constant above.
     */
    public static boolean testFalse(int i) throws Throwable {
        return false;
    }

    public static boolean testTrue(int i) throws Throwable {
        return true;
    }
}
