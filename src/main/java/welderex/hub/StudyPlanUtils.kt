/*
 * Helpers for study columns. They build the daily study uwid list, check whether a theme code is
 * authorized, and map theme codes and column types to icons and titles. isAuthorized first lets
 * ColumnCodes' special codes through, then takes one of two paths depending on whether the
 * member-permission gtype is active. getThemeIconRes prefers a cached banner cover and otherwise
 * uses a fixed drawable per code.
 */
package welderex.hub

import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.module.home.vm.StudyViewModel
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.framework.api.WelderexAppAuthApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.log.api.WelderexLogApi

object StudyPlanUtils {

    @JvmStatic
    fun getDailyStudyUwids(viewModel: BaseViewModel, dbName: String?, dtype: String?): ArrayList<String> {
        // The order preference is stored per dbName and defaults to "10016", which shuffles.
        val order by IntPreference("study_order_setting_$dbName", "10016")
        val uwids: ArrayList<String> = arrayListOf()
        // One source key is formatted with dtype for each entry of the letters array. Lists from
        // all keys are appended in array order, and a null list adds nothing.
        val letters = BaseApplication.appLogger.resources.getStringArray(R.array.letters)
        for (item in letters) {
            val sourceKey = BaseApplication.appLogger.resources.getString(R.string.daily_source_prefix, dtype, item)
            WelderexLogApi.info(StudyViewModel.TAG, "getDailyStudyUwidList sourceKey = $sourceKey")
            val _uwids = viewModel.getUwidListByKey(sourceKey, ".sugg", WelderexAppEnvApi.getGtypeId().toString())
            if (_uwids != null) {
                WelderexLogApi.info(StudyViewModel.TAG, "getDailyStudyUwidList uwids = $_uwids")
                uwids.addAll(_uwids)
            }
        }
        // "10011" reverses the appended list, "10010" keeps its order, and any other value also
        // leaves the list as built.
        when (order) {
            "10016" -> uwids.shuffle()
            "10011" -> uwids.reverse()
            "10010" -> {
            }
        }
        return uwids
    }

    /**
     * 检查是否有权限
     */
    @JvmStatic
    fun isAuthorized(code: String): Boolean {

        if (ColumnCodes.isSpecialThemeCode(code)) {
            return true
        }

        // On the active path, primary codes need any authorization, and all-level codes need
        // membership only on the target gtype. Every other code checks token 2054914.
        if (MemberPermissions.isGtypeActive()) {

            if (code in ReviewSettings.primaryCodes) {
                return MemberPermissions.hasAnyAuthorization()
            }

            if (code in ReviewSettings.allLevelCodes) {
                // All-level codes are refused on any gtype that is not the target.
                if (MemberPermissions.isTargetGtype(WelderexAppEnvApi.getGtypeId())) {
                    return MemberLevelResolver.hasMembership(true)
                }
                return false // 其他词典不需要
            }

            return WelderexAppAuthApi.isAuthorize(
                "2054914",
                true,
            )
        } else {
            // On the inactive path, the token is chosen by gtype id; for example, gtype 8207 gives
            // "2054913". Primary codes pass first if "2054913" is authorized, so on gtype 8207
            // primary codes check the same token twice.
            val authTk = when (WelderexAppEnvApi.getGtypeId()) {
                8027 -> "2054912"
                8207 -> "2054913"
                else -> "2054914"
            }
            if (code in ReviewSettings.primaryCodes) {
                if (WelderexAppAuthApi.isAuthorize("2054913", true)) {
                    return true
                }
            }
            return WelderexAppAuthApi.isAuthorize(authTk, true)
        }
    }

    @JvmStatic
    fun getThemeIconRes(themes: String): Int {
        // A cover that resolves to drawable 0 counts as missing, and the code falls through to the
        // fixed table.
        val bannerDrawable = BannerCoverCache.getCover(themes).let(BannerCoverCache::resolveBannerDrawable).takeIf { it != 0 }
        if (bannerDrawable != null) {
            return bannerDrawable
        }

        // Codes 5116, 5340 and 5031 and the junior and senior code sets try a named banner first,
        // with a bundled fallback; 5116 and 5340 share the same fallback. Unknown codes get the
        // same icon as "110".
        return when (themes) {
            "105" -> R.drawable.ic_theme_ddbd_v7
            "106" -> R.drawable.ic_theme_fyjj_v7
            "107" -> R.drawable.ic_theme_cybx_v7
            "108" -> R.drawable.ic_theme_cydp_v7
            "109" -> R.drawable.ic_theme_whbk_v7
            "110" -> R.drawable.ic_theme_dydq_v7
            "252" -> R.drawable.ic_theme_tjch_v7
            "255" -> R.drawable.ic_theme_cgcz_v7
            "256" -> R.drawable.ic_theme_ht_v7
            "258" -> R.drawable.ic_theme_gcf
            "259" -> R.drawable.ic_theme_jjts
            "260" -> R.drawable.ic_theme_kdsj
            "261" -> R.drawable.ic_theme_dmb
            "262" -> R.drawable.ic_theme_dlh
            "254" -> R.drawable.ic_theme_zgtsch_v7
            "5116" -> BannerCoverCache.resolveBannerDrawable("yyyjszgcourse").takeIf { it != 0 } ?: R.drawable.banner_yyyjszgcourse
            "5340" -> BannerCoverCache.resolveBannerDrawable("yyyjszgnew").takeIf { it != 0 } ?: R.drawable.banner_yyyjszgcourse
            "5031" -> BannerCoverCache.resolveBannerDrawable("spwk").takeIf { it != 0 } ?: R.drawable.banner_lwddspwk
            in ReviewSettings.juniorCodes -> BannerCoverCache.resolveBannerDrawable("ksgpht").takeIf { it != 0 } ?: R.drawable.banner_ksgpht100
            in ReviewSettings.seniorCodes -> BannerCoverCache.resolveBannerDrawable("cgczsjdc").takeIf { it != 0 } ?: R.drawable.banner_cgczsjdc200
            else -> R.drawable.ic_theme_dydq_v7
        }
    }

    /**
     * 获取栏目标题
     *
     * @param columnType 栏目类型
     * @return 栏目标题
     */
    @JvmStatic
    fun getColumnTitleByType(columnType: String?): String? {
        // Column types "1", "2" and "3" map to the daily, weekly and special titles. A null or any
        // other type returns null.
        when (columnType) {
            "1" -> return BaseApplication.appLogger.resources.getString(R.string.daily_study_column)
            "2" -> return BaseApplication.appLogger.resources.getString(R.string.weekly_column)
            "3" -> return BaseApplication.appLogger.resources.getString(R.string.special_column_title)
        }
        return null
    }

    @JvmStatic
    fun getColumnTitleByName(columnName: String): String {
        // Gives the same three titles keyed by name, but an unknown name returns an empty string
        // rather than null.
        return when (columnName) {
            "daily" -> BaseApplication.appLogger.resources.getString(R.string.daily_study_column)
            "characteristic" -> BaseApplication.appLogger.resources.getString(R.string.weekly_column)
            "special" -> BaseApplication.appLogger.resources.getString(R.string.special_column_title)
            else -> ""
        }
    }

}
