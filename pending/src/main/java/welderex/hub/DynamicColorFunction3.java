/*
 * Adapts one of thirty static MaterialDynamicColors methods to java.util.function.Function, the
 * method being chosen by the index given at construction. apply casts its argument to
 * DynamicScheme and returns whatever the chosen method returns for that scheme, so a given
 * instance always maps a scheme through the same method. Instances differ only in their index, so
 * a caller can hold several of them as plain Function values.
 */
package welderex.hub;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class DynamicColorFunction3 implements Function {

    /**
     * Fixed per instance; each value from 0 to 28 has its own case, and every other value,
     * including negatives, falls to the default.
     */
    public final int index;

    /**
     * No range check is made, so an out-of-range index does not fail here but selects the default
     * method.
     */
    public DynamicColorFunction3(int index) {
        this.index = index;
    }

    @Override
    public final Object apply(Object obj) {
        // The argument must be a DynamicScheme or the cast throws ClassCastException before any
        // method runs; a null argument passes the cast and reaches the chosen method as null.
        switch (this.index) {
            case 0:
                return MaterialDynamicColors.U((DynamicScheme) obj);
            case 1:
                return MaterialDynamicColors.a1((DynamicScheme) obj);
            case 2:
                return MaterialDynamicColors.N1((DynamicScheme) obj);
            case 3:
                return MaterialDynamicColors.p1((DynamicScheme) obj);
            case 4:
                return MaterialDynamicColors.c((DynamicScheme) obj);
            case 5:
                return MaterialDynamicColors.O0((DynamicScheme) obj);
            case 6:
                return MaterialDynamicColors.j0((DynamicScheme) obj);
            case 7:
                return MaterialDynamicColors.H1((DynamicScheme) obj);
            case 8:
                return MaterialDynamicColors.R1((DynamicScheme) obj);
            case 9:
                return MaterialDynamicColors.b((DynamicScheme) obj);
            case 10:
                return MaterialDynamicColors.l0((DynamicScheme) obj);
            case 11:
                return MaterialDynamicColors.Y0((DynamicScheme) obj);
            case 12:
                return MaterialDynamicColors.F((DynamicScheme) obj);
            case 13:
                return MaterialDynamicColors.T0((DynamicScheme) obj);
            case 14:
                return MaterialDynamicColors.w1((DynamicScheme) obj);
            case 15:
                return MaterialDynamicColors.P0((DynamicScheme) obj);
            case 16:
                return MaterialDynamicColors.X((DynamicScheme) obj);
            case 17:
                return MaterialDynamicColors.C1((DynamicScheme) obj);
            case 18:
                return MaterialDynamicColors.R((DynamicScheme) obj);
            case 19:
                return MaterialDynamicColors.t0((DynamicScheme) obj);
            case 20:
                return MaterialDynamicColors.v0((DynamicScheme) obj);
            case 21:
                return MaterialDynamicColors.L((DynamicScheme) obj);
            case 22:
                return MaterialDynamicColors.Y1((DynamicScheme) obj);
            case 23:
                return MaterialDynamicColors.P((DynamicScheme) obj);
            case 24:
                return MaterialDynamicColors.d((DynamicScheme) obj);
            case 25:
                return MaterialDynamicColors.K((DynamicScheme) obj);
            case 26:
                return MaterialDynamicColors.S0((DynamicScheme) obj);
            case 27:
                return MaterialDynamicColors.X0((DynamicScheme) obj);
            case 28:
                return MaterialDynamicColors.p0((DynamicScheme) obj);
            // Example: an index of 29, 100 or -1 ends here.
            default:
                return MaterialDynamicColors.h0((DynamicScheme) obj);
        }
    }
}
