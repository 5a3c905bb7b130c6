package unnamed;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

public final class BoxLayoutHelper {
    public static String concatStringAndLong(String str, long j) {
        return new StringBuilder(str).append(j).toString();
    }

    public static String concatThreeStrings(String str, String str_1, String str_2) {
        return new StringBuilder(str).append(str_1).append(str_2).toString();
    }

    /**
     * This follows the same order as the row helper. The policy is remembered with top-start
     * alignment, and then the group keyed by value_1 stays open for the caller.
     */
    public static MeasurePolicy createBoxMeasurePolicy(Alignment.Companion alignment, boolean bl, Composer composer, int value, int value_1) {
        MeasurePolicy rememberBoxMeasurePolicy = BoxKt.rememberBoxMeasurePolicy(alignment.getTopStart(), bl, composer, value);
        composer.startReplaceableGroup(value_1);
        return rememberBoxMeasurePolicy;
    }
}
