/*
 * Gathers static helpers for Apache Commons Lang's FailableLongUnaryOperator. compose and andThen
 * wrap two operators in helper objects. The apply methods compute chained results directly, and
 * identity and nop hand out ready operators. The apply methods pass on whatever the operators
 * throw.
 */
package welderex.hub;

import java.util.Objects;

import org.apache.commons.lang3.function.FailableLongUnaryOperator;

public final class FailableLongUnaryOperators {
    public static FailableLongUnaryOperator compose(
            FailableLongUnaryOperator failableLongUnaryOperator,
            FailableLongUnaryOperator failableLongUnaryOperator2) {
        // A null second operator fails here with NullPointerException, before any wrapper exists.
        Objects.requireNonNull(failableLongUnaryOperator2);
        return new ComposedLongOperator(failableLongUnaryOperator, failableLongUnaryOperator2);
    }

    public static FailableLongUnaryOperator andThen(
            FailableLongUnaryOperator failableLongUnaryOperator,
            FailableLongUnaryOperator failableLongUnaryOperator2) {
        Objects.requireNonNull(failableLongUnaryOperator2);
        return new AndThenLongOperator(failableLongUnaryOperator, failableLongUnaryOperator2);
    }

    public static long applyCompose(
            FailableLongUnaryOperator failableLongUnaryOperator,
            FailableLongUnaryOperator failableLongUnaryOperator2,
            long value) throws Throwable {
        // Runs the first operator, then the second on its result; with x+1 then x*2 and value 3,
        // this gives (3+1)*2 = 8.
        return failableLongUnaryOperator2.applyAsLong(failableLongUnaryOperator.applyAsLong(value));
    }

    public static long applyAndThen(
            FailableLongUnaryOperator failableLongUnaryOperator,
            FailableLongUnaryOperator failableLongUnaryOperator2,
            long value) throws Throwable {
        // Reverse order of applyCompose: the second operator runs first, so the same operators and
        // value give 3*2+1 = 7.
        return failableLongUnaryOperator.applyAsLong(failableLongUnaryOperator2.applyAsLong(value));
    }

    public static <E extends Throwable> FailableLongUnaryOperator<E> identity() {
        return new AppMethodCallHandler();
    }

    public static long applyIdentity(long value) throws Throwable {
        return value;
    }

    public static long applyZero(long value) throws Throwable {
        // Ignores value and yields 0 for every input.
        return 0L;
    }

    public static <E extends Throwable> FailableLongUnaryOperator<E> nop() {
        return FailableLongUnaryOperator.NOP;
    }
}
