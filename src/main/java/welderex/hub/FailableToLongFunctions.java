/*
 * Static helpers that supply the commons-lang no-op FailableToLongFunction and an apply method
 * that ignores its argument and returns 0.
 */
package welderex.hub;

import org.apache.commons.lang3.function.FailableToLongFunction;

public final class FailableToLongFunctions {
    public static long applyNop(Object obj) throws Throwable {
        return 0L;
    }

    public static <T, E extends Throwable> FailableToLongFunction<T, E> nop() {
        return FailableToLongFunction.NOP;
    }
}
