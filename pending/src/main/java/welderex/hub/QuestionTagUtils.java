/*
 * Builds two category triples, and only the second depends on the member level. The level comes
 * from MemberLevelResolver. When that is neither PRIMARY nor INTERMEDIATE, the user tag JSON from
 * WelderexAppEnvApi is parsed with Gson, its role and school stage decide the level, and ADVANCED
 * is the final fallback. The level then selects the junior, intermediate or senior grade ident
 * list for the second triple. isKnownCode is a separate null-safe lookup in
 * InputTypeConfig.knownCodes.
 */
package welderex.hub;

import cn.telleto.android.digitize.repo.user.LwddV7MemberLevel;

import com.google.gson.Gson;
import com.welderex.framework.api.WelderexAppEnvApi;
import com.welderex.framework.repo.db.pojo.AppUserLabelInfo;
import com.welderex.framework.repo.io.api.FontRepository;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Result;
import kotlin.Triple;

/**
 * Utility functions for question tag categorization.
 */
public abstract class QuestionTagUtils {

    public static List buildCategoryTriples() {
        List<String> identTypeList = kotlin.collections.d.z0(InputTypeConfig.fullJuniorGradeIdentList);
        LwddV7MemberLevel lwddV7MemberLevel = null;
        // The first category holds null as its middle element plus the full junior ident list,
        // whatever the member level is.
        Triple<String, List<String>, List<String>> juniorCategory = new Triple<>("8207", null, identTypeList);

        List<String> lessonTypeList = kotlin.collections.d.z0(InputTypeConfig.backupExamLevelIdentList);
        LwddV7MemberLevel level = MemberLevelResolver.resolveLevel(true);
        // ADVANCED and NONE from the resolver are not kept as they are: both fall into default and
        // are recomputed from the tag data.
        switch (level) {
            case PRIMARY:
                lwddV7MemberLevel = LwddV7MemberLevel.PRIMARY;
                break;
            case INTERMEDIATE:
                lwddV7MemberLevel = LwddV7MemberLevel.INTERMEDIATE;
                break;
            default: {
                // Fall back to the role or school stage stored in the user's tag data.
                WelderexAppEnvApi.Companion companion = WelderexAppEnvApi.Companion;
                String userTagData = companion.getUserTagData();
                // A null or empty tag string skips parsing, which leaves the level null so that it
                // ends up ADVANCED.
                if (userTagData != null && userTagData.length() != 0) {
                    Object result;
                    try {
                        LazyValue lazyValue = FontRepository.lazyInstance;
                        JsonHelper.getInstance().getClass();
                        result = new Gson().fromJson(companion.getUserTagData(), AppUserLabelInfo.class);
                    } catch (Throwable e) {
                        result = kotlin.b.a(e);
                    }
                    // Whatever the catch branch produced as a Result.Failure counts as no info, so
                    // a parse error leaves the level unset.
                    AppUserLabelInfo info = (AppUserLabelInfo) (result instanceof Result.Failure ? null : result);
                    if (info != null) {
                        // A match on the first role or stage value gives PRIMARY. The second pair
                        // is tested only when neither first value matches; for example, a stage
                        // equal to the second stage string gives INTERMEDIATE.
                        if (!NullChecks.areEqual(info.getRole(), "\u5c0f\u5b66\u751f")
                                && !NullChecks.areEqual(info.getSchoolStage(), "\u5c0f\u5b66")) {
                            if (NullChecks.areEqual(info.getRole(), "\u521d\u4e2d\u751f")
                                    || NullChecks.areEqual(info.getSchoolStage(), "\u521d\u4e2d")) {
                                lwddV7MemberLevel = LwddV7MemberLevel.INTERMEDIATE;
                            }
                        } else {
                            lwddV7MemberLevel = LwddV7MemberLevel.PRIMARY;
                        }
                    }
                }
                // Info where neither role nor stage matches, or no info at all, ends here as
                // ADVANCED.
                if (lwddV7MemberLevel == null) {
                    lwddV7MemberLevel = LwddV7MemberLevel.ADVANCED;
                }
                break;
            }
        }
        List<String> identList;
        switch (lwddV7MemberLevel) {
            case PRIMARY:
                identList = kotlin.collections.d.z0(GradeIdentLists.juniorGradeIdentList);
                break;
            case INTERMEDIATE:
                identList = kotlin.collections.d.z0(GradeIdentLists.intermediateGradeIdentList);
                break;
            case ADVANCED:
            case NONE:
                identList = kotlin.collections.d.z0(GradeIdentLists.seniorGradeIdentList);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return ListUtils.listOf(new Triple[]{juniorCategory, new Triple<>("8221", lessonTypeList, identList)});
    }

    public static boolean isKnownCode(String code) {
        // A null code returns false without consulting the set.
        return code != null && InputTypeConfig.knownCodes.contains(code);
    }
}
