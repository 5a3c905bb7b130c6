package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

import welderex.hub.ResultHelper;

import java.util.ArrayList;

public final class RowLayoutHelper {
    /**
     * ResultHelper.throwOnFailure runs on result first. result is not used after that.
     */
    public static ArrayList newEmptyList(Object result) {
        ResultHelper.throwOnFailure(result);
        return new ArrayList();
    }

    public static String appendLongAndString(StringBuilder sb, long number, String suffix) {
        sb.append(number);
        sb.append(suffix);
        return sb.toString();
    }

    /**
     * The policy is built first, and then a group keyed by groupKey is left open for the caller to
     * end. Children are always aligned to the top.
     */
    public static MeasurePolicy createRowMeasurePolicy(Alignment.Companion alignment, Arrangement.HorizontalOrVertical arrangement, Composer composer, int changed, int groupKey) {
        MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(arrangement, alignment.getTop(), composer, changed);
        composer.startReplaceableGroup(groupKey);
        return rowMeasurePolicy;
    }
}
