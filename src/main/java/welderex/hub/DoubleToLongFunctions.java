/*
 * Static helpers that supply the no-op double-to-long function and a method returning int 0 for
 * any double.
 */
package welderex.hub;

import org.apache.commons.lang3.function.FailableDoubleToLongFunction;

public abstract class DoubleToLongFunctions {
    public static FailableDoubleToLongFunction nopDoubleToLong() {
        return FailableDoubleToLongFunction.NOP;
    }

    public static int zeroLong(double d) {
        return 0;
    }
}
