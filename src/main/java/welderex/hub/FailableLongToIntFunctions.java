/*
 * Static helpers: applyAsIntZero maps any long to 0, and nopFunction returns the library's shared
 * NOP instance.
 */
package welderex.hub;

import org.apache.commons.lang3.function.FailableLongToIntFunction;

public final class FailableLongToIntFunctions {

    public static int applyAsIntZero(final long t) throws Throwable {
        return 0;
    }

    public static <E extends Throwable> FailableLongToIntFunction<E> nopFunction() {
        return FailableLongToIntFunction.NOP;
    }
}
