/*
 * Orders items by the position of a key in a given list. Mode 0 compares TranslateWordDefInfo
 * items by their dtype id; any other mode compares plain strings.
 */
package welderex.hub;

import com.welderex.lib.ocr.bean.TranslateWordDefInfo;

import java.util.ArrayList;
import java.util.Comparator;

public final class IndexOrderComparator implements Comparator {

    public final int mode;

    public final ArrayList order;

    public IndexOrderComparator(int mode, ArrayList order) {
        this.mode = mode;
        this.order = order;
    }

    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        switch (this.mode) {
            case 0:
                // Items whose type is not in the list sort last
                String dtypeId = ((TranslateWordDefInfo) first).getDtypeId();
                // Example: with order [n, v], ids v, x and n map to 1, Integer.MAX_VALUE and 0.
                // Each lookup is a linear indexOf scan, done for both items on every compare.
                ArrayList arrayList = this.order;
                int indexOf = arrayList.indexOf(dtypeId);
                Integer valueOf = Integer.valueOf(indexOf);
                if (indexOf == -1) {
                    valueOf = Integer.MAX_VALUE;
                }
                Integer num = valueOf;
                int indexOf2 = arrayList.indexOf(((TranslateWordDefInfo) second).getDtypeId());
                Integer valueOf2 = Integer.valueOf(indexOf2);
                if (indexOf2 == -1) {
                    valueOf2 = Integer.MAX_VALUE;
                }
                return ComparisonMathUtils.compareNullable(num, valueOf2);
            default:
                // Unlisted strings keep index -1 here instead of being mapped to Integer.MAX_VALUE
                // as in mode 0.
                String str = (String) first;
                ArrayList arrayList2 = this.order;
                return ComparisonMathUtils.compareNullable(arrayList2.indexOf(str), arrayList2.indexOf((String) second));
        }
    }
}
