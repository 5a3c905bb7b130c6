/*
 * Static helpers for study screens, kept in the companion object. getDailyStudyUwids gathers uwids
 * for every letter in a resource array, then orders them by a stored setting. isAuthorized picks
 * an authorization code from the app's gtypeId. The remaining functions map codes to theme
 * drawables and column types to localized column names.
 */
package welderex.hub

import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.module.home.vm.StudyViewModel
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.google.gson.Gson
import com.welderex.framework.api.WelderexAppAuthApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.log.api.WelderexLogApi

class StudyColumnHelper
{
    companion object StudyHelper
    {
        private val gson: Gson = GsonFactory.create()

        /** This helper under the name its callers reach it by. */
        @JvmField
        val helper: StudyHelper = this

        fun getDailyStudyUwids(viewModel: BaseViewModel, modelId: String?, gradeType: String?): ArrayList<String>
        {
            // The setting is kept per modelId; a null modelId builds the key
            // "study_order_setting_null". The default "10016" shuffles the list, "10011" reverses
            // it, and "10010" or any other value keeps the fetch order.
            val orderModel by LongPreference("study_order_setting_" + modelId, "10016")
            val uwidList = ArrayList<String>()
            val letterList = BaseApplication.getInstance().resources.getStringArray(R.array.letters)
            letterList.forEach { letter ->
                val sourceKey = BaseApplication.getInstance().resources.getString(R.string.daily_source_prefix, gradeType, letter)
                WelderexLogApi.info(StudyViewModel.TAG, "getDailyStudyUwidList sourceKey = $sourceKey")
                viewModel.getUwidListByKey(sourceKey, ".sugg", WelderexAppEnvApi.gtypeId.toString())?.let { uwids ->
                    WelderexLogApi.info(StudyViewModel.TAG, "getDailyStudyUwidList uwids = $uwids")
                    uwidList.addAll(uwids)
                }
            }

            when (orderModel)
            {
                "10010" ->
                {

                }

                "10011" -> uwidList.reverse()
                "10016" -> uwidList.shuffle()
            }
            return uwidList
        }

        // gtypeId 8027 checks "2054912", 8207 checks "2054913", and any other value checks
        // "2054914". A code listed in WordConstants.extraCodes also passes when "2054913" is
        // authorized, even if the gtypeId code is not.
        fun isAuthorized(code: String?): Boolean
        {
            val codes = when (WelderexAppEnvApi.gtypeId)
            {
                8027 -> "2054912"
                8207 -> "2054913"
                else -> "2054914"
            }
            if (code in WordConstants.extraCodes && WelderexAppAuthApi.isAuthorize("2054913", true))
            {
                return true
            }
            return WelderexAppAuthApi.isAuthorize(codes, true)
        }

        // Unknown codes fall back to the same drawable as "110".
        fun getThemeIcon(code: String): Int =
            when (code)
            {
                "105"  -> R.drawable.ic_theme_ddbd_v7
                "106"  -> R.drawable.ic_theme_fyjj_v7
                "107"  -> R.drawable.ic_theme_cybx_v7
                "108"  -> R.drawable.ic_theme_cydp_v7
                "109"  -> R.drawable.ic_theme_whbk_v7
                "252"  -> R.drawable.ic_theme_tjch_v7
                "110"  -> R.drawable.ic_theme_dydq_v7
                "254"  -> R.drawable.ic_theme_zgtsch_v7
                "255"  -> R.drawable.ic_theme_cgcz_v7
                "256"  -> R.drawable.ic_theme_ht_v7
                "5031" -> R.drawable.banner_lwddspwk
                "5116" -> R.drawable.banner_yyyjszgcourse
                "5212" -> R.drawable.banner_ksgpht100
                "5213" -> R.drawable.banner_cgczsjdc200

                else   -> R.drawable.ic_theme_dydq_v7
            }

        // A null type, or any type other than "1", "2" or "3", gives null.
        fun getColumnTitle(type: String?): String?
        {
            return type?.let {
                when (type)
                {
                    "1"  -> BaseApplication.getInstance().resources.getString(R.string.daily_study_column)

                    "2"  -> BaseApplication.getInstance().resources.getString(R.string.weekly_column)

                    "3"  -> BaseApplication.getInstance().resources.getString(R.string.special_column_title)

                    else -> null
                }
            }

        }

        // Takes word keys for the same three titles as getColumnTitle; an unknown key gives an
        // empty string rather than null.
        fun getColumnName(type: String): String
        {
            return when (type)
            {
                "daily"          -> BaseApplication.getInstance().resources.getString(R.string.daily_study_column)

                "characteristic" -> BaseApplication.getInstance().resources.getString(R.string.weekly_column)

                "special"        -> BaseApplication.getInstance().resources.getString(R.string.special_column_title)

                else             -> ""
            }
        }

    }
}
