/*
 * Maps a DynamicScheme to one of three MaterialDynamicColors results, chosen by the index fixed at
 * construction. Input of another type throws ClassCastException.
 */
package welderex.hub;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

public final class SchemeFunction2 implements java.util.function.Function {
    public final int index;

    public SchemeFunction2(int index) {
        this.index = index;
    }

    @Override
    public final java.lang.Object apply(java.lang.Object obj) {
        int index = this.index;
        DynamicScheme dynamicScheme = (DynamicScheme) obj;
        // Only 0 and 1 pick their own call; every other value, negatives included, falls to R.
        switch (index) {
            case 0:
                return MaterialDynamicColors.N(dynamicScheme);
            case 1:
                return MaterialDynamicColors.Q1(dynamicScheme);
            default:
                return MaterialDynamicColors.R(dynamicScheme);
        }
    }
}
