package welderex.hub;

import android.util.Size;

import cn.telleto.android.digitize.pojo.ExamQuizInfo;
import cn.telleto.android.digitize.pojo.WordIndexInfo;

import com.welderex.collection.pojo.CollectionSubstanceSubitemTitle;

import kotlin.jvm.functions.Function2;

import java.io.Serializable;
import java.util.Comparator;
import java.util.HashMap;

public final class SortComparator implements Comparator {
    public final int type;
    public final Object value;

    public SortComparator(Serializable serializable, int i) {
        this.type = i;
        this.value = serializable;
    }

    /**
     * The comparators that need no value: 6 and 8 order collection sections by their numeric title
     * (ascending, descending), 15, 16 and 17 exam quizzes by phase, 21 camera sizes by area, 25 merged
     * index words by uwid.
     */
    public SortComparator(int i) {
        this(null, i);
    }

    private static int titleNumber(Object section) {
        try {
            return Integer.parseInt(((CollectionSubstanceSubitemTitle<?>) section).getTitle());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        int i = this.type;
        Object obj3 = this.value;
        switch (i) {
            case 0:
                return ((Integer) ((Function2) obj3).invoke(obj, obj2)).intValue();
            case 6:
            case 8:
                // Titles compare as numbers; a title that is not a number counts as 0 (as the
                // app's own collection sort 10010/10011 does)
                int t = titleNumber(obj);
                int t2 = titleNumber(obj2);
                return i == 6 ? Integer.compare(t, t2) : Integer.compare(t2, t);
            case 15:
            case 16:
            case 17:
                // Quizzes of one phase stay together, in their (shuffled) order
                return Integer.compare(((ExamQuizInfo) obj).getPhase(), ((ExamQuizInfo) obj2).getPhase());
            case 25:
                // Merged index words stay ordered by uwid (a missing uwid first), as LoadIndexTask sorts them
                String uwid = ((WordIndexInfo) obj).getUwid();
                String uwid2 = ((WordIndexInfo) obj2).getUwid();
                if (uwid == null || uwid2 == null) {
                    return uwid == uwid2 ? 0 : (uwid == null ? -1 : 1);
                }
                return uwid.compareTo(uwid2);
            case 21:
                Size size = (Size) obj;
                Size size2 = (Size) obj2;
                return Long.signum((long) size.getWidth() * size.getHeight() - (long) size2.getWidth() * size2.getHeight());
            default:
                HashMap hashMap = (HashMap) obj3;
                String str = (String) obj;
                String str2 = (String) obj2;
                NullChecks.checkNotNullParameter(hashMap, "$learnedWordsFamiliar");
                Integer num = (Integer) hashMap.get(str);
                Integer num2 = (Integer) hashMap.get(str2);
                // Words missing from the map count as familiarity 1
                return (num == null ? 1 : num.intValue()) - (num2 != null ? num2.intValue() : 1);
        }
    }
}
