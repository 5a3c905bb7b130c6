/*
 * Static helpers that ignore their input: zeroFor returns 0 for any double, and noopDoubleToInt
 * returns commons-lang's NOP function.
 */
package welderex.hub;

import org.apache.commons.lang3.function.FailableDoubleToIntFunction;

public abstract class NopDoubleFunctions {

    public static int zeroFor(double value) {
        return 0;
    }

    public static FailableDoubleToIntFunction noopDoubleToInt() {
        return FailableDoubleToIntFunction.NOP;
    }
}
