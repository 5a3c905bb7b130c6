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
     * ResultHelper.throwOnFailure runs on obj first. obj is not used after that.
     */
    public static ArrayList newEmptyList(Object obj) {
        ResultHelper.throwOnFailure(obj);
        return new ArrayList();
    }

    public static String appendLongAndString(StringBuilder sb, long j, String str) {
        sb.append(j);
        sb.append(str);
        return sb.toString();
    }

    /**
     * The policy is built first, and then a group keyed by value_1 is left open for the caller to
     * end. Children are always aligned to the top.
     */
    public static MeasurePolicy createRowMeasurePolicy(Alignment.Companion alignment, Arrangement.HorizontalOrVertical arrangement, Composer composer, int value, int value_1) {
        MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(arrangement, alignment.getTop(), composer, value);
        composer.startReplaceableGroup(value_1);
        return rowMeasurePolicy;
    }
}
