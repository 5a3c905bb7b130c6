/*
 * Wraps one LessonImageTextInfo as a CoverBase value whose equality, hash and string form depend
 * only on that item.
 */
package welderex.hub;

import com.welderex.lib.lesson.pojo.LessonImageTextInfo;

public final class CoverItem extends CoverBase {
    public final LessonImageTextInfo item;

    public CoverItem(LessonImageTextInfo item) {
        this.item = item;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CoverItem)) return false;
        CoverItem that = (CoverItem) o;
        // Items are compared through NullChecks.areEqual, and hashCode gives 0 for a null item.
        if (!NullChecks.areEqual(item, that.item)) return false;
        return true;
    }
    @Override public final int hashCode() {
        return item == null ? 0 : item.hashCode();
    }
    @Override public final String toString() {
        return "Cover(item=" + item + ")";
    }
}
