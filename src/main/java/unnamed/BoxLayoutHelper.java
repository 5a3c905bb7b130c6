package unnamed;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

public final class BoxLayoutHelper {
    public static String concatStringAndLong(String prefix, long number) {
        return new StringBuilder(prefix).append(number).toString();
    }

    public static String concatThreeStrings(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third).toString();
    }

    /**
     * This follows the same order as the row helper. The policy is remembered with top-start
     * alignment, and then the group keyed by groupKey stays open for the caller.
     */
    public static MeasurePolicy createBoxMeasurePolicy(Alignment.Companion alignment, boolean propagateMinConstraints, Composer composer, int changed, int groupKey) {
        MeasurePolicy rememberBoxMeasurePolicy = BoxKt.rememberBoxMeasurePolicy(alignment.getTopStart(), propagateMinConstraints, composer, changed);
        composer.startReplaceableGroup(groupKey);
        return rememberBoxMeasurePolicy;
    }
}
