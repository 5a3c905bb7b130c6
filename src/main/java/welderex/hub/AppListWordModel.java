/*
 * An immutable row for a word list, identified by uwid and wordType, which every constructor and
 * copy$default pass through NullChecks.checkParameter. The short constructors fill in fixed
 * defaults: level 1, expanded, groupIndex -1, matchScore -1.0, visible, and no resolvedDtype.
 * copy$default builds a new instance from an existing one and takes only wordModel, resolvedDtype
 * and isVisible from its arguments, as the mask decides. equals, hashCode and toString use all
 * nine fields.
 */
package welderex.hub;

import cn.telleto.android.digitize.module.base.AppWordListType;
import cn.telleto.android.digitize.module.base.AppWordModel;

public final class AppListWordModel {
    public final String uwid;
    public final AppWordListType wordType;
    public final AppWordModel wordModel;
    public final String resolvedDtype;
    public final int level;
    public final boolean isExpanded;
    public final int groupIndex;
    public final float matchScore;
    public final boolean isVisible;

    /** A row with no word model yet and the defaults of the masked constructor. */
    public AppListWordModel(String uwid, AppWordListType wordType) {
        this(uwid, wordType, null, null, 1, true, -1, -1.0f, true);
    }

    /**
     * Only bit 4 of mask has an effect: when it is set the wordModel becomes null, and when it is
     * clear the given model is kept. Example: mask 4 gives a null model, and mask 0 keeps the one
     * passed in.
     */
    public AppListWordModel(String uwid, AppWordListType wordType, AppWordModel wordModel, int mask) {
        this(uwid, wordType, (mask & 4) != 0 ? null : wordModel, null, 1, true, -1, -1.0f, true);
    }

    public AppListWordModel(String uwid, AppWordListType wordType, AppWordModel wordModel, String resolvedDtype, int level, boolean isExpanded, int groupIndex, float matchScore, boolean isVisible) {
        NullChecks.checkParameter(uwid, "uwid");
        NullChecks.checkParameter(wordType, "wordType");
        this.uwid = uwid;
        this.wordType = wordType;
        this.wordModel = wordModel;
        this.resolvedDtype = resolvedDtype;
        this.level = level;
        this.isExpanded = isExpanded;
        this.groupIndex = groupIndex;
        this.matchScore = matchScore;
        this.isVisible = isVisible;
    }

    // Bits of mask select which arguments are replaced by the source's values.
    public static AppListWordModel copy$default(AppListWordModel source, AppWordModel model, String dtype, boolean visible, int mask) {
        String uwid = source.uwid;
        AppWordListType wordType = source.wordType;
        AppWordModel wordModel = (mask & 4) != 0 ? source.wordModel : model;
        String resolvedDtype = (mask & 8) != 0 ? source.resolvedDtype : dtype;
        int level = source.level;
        boolean isExpanded = source.isExpanded;
        int groupIndex = source.groupIndex;
        float matchScore = source.matchScore;
        boolean isVisible = (mask & 16384) != 0 ? source.isVisible : visible;
        NullChecks.checkParameter(uwid, "uwid");
        NullChecks.checkParameter(wordType, "wordType");
        return new AppListWordModel(uwid, wordType, wordModel, resolvedDtype, level, isExpanded, groupIndex, matchScore, isVisible);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof AppListWordModel)) {
                return false;
            }
            AppListWordModel other = (AppListWordModel) obj;
            // matchScore is compared with Float.compare, so two NaN scores count as equal while
            // 0.0 and -0.0 do not.
            if (!NullChecks.areEqual(this.uwid, other.uwid) || this.wordType != other.wordType || !NullChecks.areEqual(this.wordModel, other.wordModel) || !NullChecks.areEqual(this.resolvedDtype, other.resolvedDtype) || this.level != other.level || this.isExpanded != other.isExpanded || this.groupIndex != other.groupIndex || Float.compare(this.matchScore, other.matchScore) != 0 || this.isVisible != other.isVisible) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = (this.wordType.hashCode() + (this.uwid.hashCode() * 31)) * 31;
        AppWordModel appWordModel = this.wordModel;
        int hashCode2 = 0;
        int hashCode3 = (hashCode + (appWordModel == null ? 0 : appWordModel.hashCode())) * 31;
        String str = this.resolvedDtype;
        if (str != null) {
            hashCode2 = str.hashCode();
        }
        // The constant 1237 terms are the same for every instance, so they shift the hash without
        // changing which rows it tells apart.
        int hashCode4 = ((((((((hashCode3 + hashCode2) * 31 + this.level) * 961 + 1237) * 31 + 1237) * 31 + 1237) * 31 + (this.isExpanded ? 1231 : 1237)) * 29791) + this.groupIndex) * 31;
        return (HashUtils.mixFloat(this.matchScore, hashCode4, 31) + (this.isVisible ? 1231 : 1237)) * 31;
    }

    @Override
    public final String toString() {
        // Names such as modifyTime, isLearned and groupKey are printed with fixed values and have
        // no field in this class.
        return "AppListWordModel(uwid=" + this.uwid + ", wordType=" + this.wordType + ", wordModel=" + this.wordModel + ", resolvedDtype=" + this.resolvedDtype + ", level=" + this.level + ", modifyTime=null, isLearned=false, isFree=false, isSelect=false, isExpanded=" + this.isExpanded + ", groupKey=null, groupSize=0, groupIndex=" + this.groupIndex + ", matchScore=" + this.matchScore + ", isVisible=" + this.isVisible + ", dtypeSortList=null)";
    }
}
