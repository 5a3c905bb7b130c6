package welderex.hub;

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

    @Override
    public final int compare(Object obj, Object obj2) {
        int i = this.type;
        Object obj3 = this.value;
        switch (i) {
            case 0:
                return ((Integer) ((Function2) obj3).invoke(obj, obj2)).intValue();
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
