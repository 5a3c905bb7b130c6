/*
 * Comparator whose behaviour is fixed at construction by mode, with data holding the state that
 * mode needs: an array of Selector for mode 0, a map of word to count for mode 1, and a
 * SurfaceSorter for any other mode. Callers must pair mode and data consistently, because data is
 * cast on every compare call.
 */
package welderex.hub;

import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.internal.compat.workaround.SurfaceSorter;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

public final class MultiComparator implements Comparator {
    public final int mode;
    public final Object data;

    public MultiComparator(Object obj, int mode) {
        this.mode = mode;
        this.data = obj;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (mode) {
            case 0:
                Selector[] selectors = (Selector[]) data;
                NullChecks.checkNotNullParameter(selectors, "$selectors");
                // Compares by each selector in order and returns the first non-zero result, so
                // later selectors only break ties; if all selectors tie, the result is 0.
                for (Selector selector : selectors) {
                    int compareNullable = ComparisonMathUtils.compareNullable((Comparable) selector.invoke(obj), (Comparable) selector.invoke(obj2));
                    if (compareNullable != 0) {
                        return compareNullable;
                    }
                }
                return 0;
            case 1:
                Map map = (HashMap) data;
                NullChecks.checkNotNullParameter(map, "$learnedWordsFamiliar");
                Integer num = (Integer) map.get((String) obj);
                Integer num2 = (Integer) map.get((String) obj2);
                // Words absent from the map count as 1, and the difference orders words by
                // ascending count; e.g. counts 3 and missing give 3 - 1 = 2, placing the first
                // word after the second.
                int intValue = 1;
                int intValue2 = num != null ? num.intValue() : 1;
                if (num2 != null) {
                    intValue = num2.intValue();
                }
                return intValue2 - intValue;
            default:
                SurfaceSorter surfaceSorter = (SurfaceSorter) data;
                SessionConfig.OutputConfig outputConfig1 = (SessionConfig.OutputConfig) obj;
                SessionConfig.OutputConfig outputConfig2 = (SessionConfig.OutputConfig) obj2;
                return SurfaceSorter.a(surfaceSorter, outputConfig1, outputConfig2);
        }
    }
}
