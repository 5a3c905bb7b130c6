/*
 * Maps column ids to theme code strings, names three theme codes that StudyPlanUtils.isAuthorized
 * accepts without any check, and decides member-level eligibility from the app's gtype id.
 */
package welderex.hub

import cn.telleto.android.digitize.repo.user.LwddV7MemberLevel
import com.welderex.framework.api.WelderexAppEnvApi

object ColumnCodes {

    @JvmStatic
    fun getThemeCode(columnId: Int): String {
        // Two ids can share one code, as 813 and 818 both give "105". An id not listed gives an
        // empty string.
        val value = when (columnId) {
            813, 818 -> "105"
            815, 819 -> "106"
            811 -> "107"
            814 -> "108"
            816 -> "109"
            817 -> "110"
            822 -> "255"
            823 -> "256"
            824 -> "258"
            825 -> "259"
            826 -> "260"
            else -> ""
        }
        return value
    }

    @JvmStatic
    fun isSpecialThemeCode(code: String): Boolean {
        return code == "252" || code == "261" || code == "262"
    }

    @JvmStatic
    fun isMemberLevelEligible() =
        if (WelderexAppEnvApi.gtypeId == 8221) when (MemberLevelResolver.resolveLevel(true)) {
            LwddV7MemberLevel.PRIMARY -> true
            LwddV7MemberLevel.INTERMEDIATE -> true
            LwddV7MemberLevel.ADVANCED -> false
            LwddV7MemberLevel.NONE -> false
        } else false

}
