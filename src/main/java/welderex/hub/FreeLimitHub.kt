/*
 * Keeps per-id free-use allowances and daily use counters in the "wys_lwddgjyycd_8027" storage
 * area, and supplies the message to show for each id. getFreeLimit and setFreeLimit read and write
 * one integer per id, stored as text under "<appId>free_limit", and fall back to built-in per-id
 * defaults when nothing is stored. updateDailyFreeUseCount2 raises a counter whose key includes
 * the start of the current local day, so each day counts from zero without any reset call.
 * getLimitMessage maps an id to a tip built from string resources, or to null. All state lives in
 * that storage; the companion itself holds only a lazily built log tag.
 */
package welderex.hub

import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R


import com.welderex.log.api.WelderexLogApi

import java.util.Calendar

/**
 * Has no instance members; every operation lives in the companion, which Kotlin callers reach as
 * FreeLimitHub.x or through the FreeLimitStore alias.
 */
class FreeLimitHub {

    /**
     * Named companion, so callers can refer to it as FreeLimitHub.FreeLimitStore. Its functions
     * keep no cache and go to WelderexApi.Storage on every call, so a value written by one call is
     * what the next read sees.
     */
    companion object FreeLimitStore {

        /**
         * Computed once, on first access; simpleName yields "FreeLimitHub" here and is typed
         * String? because KClass.simpleName is nullable. The explicit JVM getter name keeps this
         * property's accessor from taking the signature getLogTag(), which the public function
         * below already uses.
         */
        @get:JvmName("logTagValue")
        private val logTag by lazy { FreeLimitHub::class.simpleName }

        /** The tag callers log under. */
        fun getLogTag(): String? = logTag

        // Stored limit if present, otherwise a default that depends on the type
        fun getFreeLimit(appId: Int): Int {
            // Key is the id followed directly by "free_limit" with no separator, e.g. appId 103
            // reads "103free_limit"; setFreeLimit must build the same key shape for the two to
            // meet.
            val value = WelderexApi.Storage.get("wys_lwddgjyycd_8027", "${appId}free_limit")
            // Null or empty stored text falls back to the branch's default: 103 with nothing
            // stored gives 2, and with "5" stored gives 5. A non-empty value that is not a decimal
            // integer makes toInt() throw NumberFormatException, which is not caught here. Ids
            // without a branch take the else case and get 1 without storage being consulted, so a
            // value written by setFreeLimit for such an id is never read back.
            return when (appId) {
                11, 995 -> if (value.isNullOrEmpty()) 2 else value.toInt()
                5215 -> if (value.isNullOrEmpty()) 1 else value.toInt()
                119 -> if (value.isNullOrEmpty()) 1 else value.toInt()
                // A default of 0 means this id has no free allowance until a value is stored for
                // it.
                120 -> if (value.isNullOrEmpty()) 0 else value.toInt()
                185 -> if (value.isNullOrEmpty()) 1 else value.toInt()
                186 -> if (value.isNullOrEmpty()) 1 else value.toInt()
                101 -> if (value.isNullOrEmpty()) 0 else value.toInt()
                102 -> if (value.isNullOrEmpty()) 0 else value.toInt()
                103 -> if (value.isNullOrEmpty()) 2 else value.toInt()
                104 -> if (value.isNullOrEmpty()) 2 else value.toInt()
                105 -> if (value.isNullOrEmpty()) 1 else value.toInt()
                106 -> if (value.isNullOrEmpty()) 0 else value.toInt()
                107 -> if (value.isNullOrEmpty()) 0 else value.toInt()
                // Ids are grouped only because they share a default; adding an id to a branch is
                // also what lets a stored value for it take effect.
                108, 109, 110 -> if (value.isNullOrEmpty()) 2 else value.toInt()
                112, 113, 114 -> if (value.isNullOrEmpty()) 2 else value.toInt()
                142, 143, 144, 145 -> if (value.isNullOrEmpty()) 1 else value.toInt()
                146, 147 -> if (value.isNullOrEmpty()) 1 else value.toInt()
                else -> 1
            }
        }

        /**
         * Overwrites the allowance for one id with the decimal text of limit. Any Int, including
         * zero or a negative value, is stored as given, and getFreeLimit returns it on the next
         * call for ids that have a branch there.
         */
        fun setFreeLimit(appId: Int, limit: Int) {
            WelderexApi.Storage.put("wys_lwddgjyycd_8027", "${appId}free_limit", "$limit")
        }

        /**
         * Returns null for any id without a branch, including a null appId, so callers must handle
         * a missing message. Only the matched branch runs, so a call loads just one resource
         * string.
         */
        fun getLimitMessage(appId: Int?): String? {
            return when (appId) {
                -100 -> {
                    // The tip is read from a LongPreferenceDelegate built from a short key and the
                    // resource text. The local delegated val is read once and returned, and a new
                    // delegate is created on every call.
                    val tip by LongPreferenceDelegate("012", BaseApplication.context.getString(R.string.purchase_common_limits))
                    tip
                }
                101 -> {
                    val tip by LongPreferenceDelegate("012", BaseApplication.context.getString(R.string.purchase_lesson_daily_limits))
                    tip
                }
                203 -> {
                    val tip by LongPreferenceDelegate("138", BaseApplication.context.getString(R.string.purchase_lesson_qshz_limits))
                    tip
                }
                102 -> {
                    val tip by LongPreferenceDelegate("013", BaseApplication.context.getString(R.string.purchase_reading_daily_limits))
                    tip
                }
                147 -> {
                    val tip by LongPreferenceDelegate("139", BaseApplication.context.getString(R.string.purchase_dict_ai_daily_limits))
                    tip
                }
                103 -> {
                    val tip by LongPreferenceDelegate("014_01", BaseApplication.context.getString(R.string.purchase_dict_cms_daily_limits))
                    tip
                }
                104 -> {
                    val tip by LongPreferenceDelegate("014_02", BaseApplication.context.getString(R.string.purchase_dict_audio_daily_limits))
                    tip
                }
                105 -> {
                    val tip by LongPreferenceDelegate("014_03", BaseApplication.context.getString(R.string.purchase_dict_bishun_daily_limits))
                    tip
                }
                106 -> {
                    val tip by LongPreferenceDelegate("014_04", BaseApplication.context.getString(R.string.purchase_dict_word_chn_daily_limits))
                    tip
                }
                107 -> {
                    val tip by LongPreferenceDelegate("014_05", BaseApplication.context.getString(R.string.purchase_dict_word_eng_daily_limits))
                    tip
                }
                108 -> {
                    val tip by LongPreferenceDelegate("015_01", BaseApplication.context.getString(R.string.purchase_robot_bianxi_daily_limits))
                    tip
                }
                109 -> {
                    val tip by LongPreferenceDelegate("015_02", BaseApplication.context.getString(R.string.purchase_robot_jinfan_daily_limits))
                    tip
                }
                110 -> {
                    val tip by LongPreferenceDelegate("015_03", BaseApplication.context.getString(R.string.purchase_robot_geshici_daily_limits))
                    tip
                }
                11 -> {
                    val tip by LongPreferenceDelegate("015_04", BaseApplication.context.getString(R.string.purchase_robot_jielong_daily_limits))
                    tip
                }
                112 -> {
                    val tip by LongPreferenceDelegate("015_05", BaseApplication.context.getString(R.string.purchase_robot_zuci_daily_limits))
                    tip
                }
                113 -> {
                    val tip by LongPreferenceDelegate("015_06", BaseApplication.context.getString(R.string.purchase_robot_bushou_daily_limits))
                    tip
                }
                // Both ids take this branch and so get the same tip.
                114, 995 -> {
                    val tip by LongPreferenceDelegate("015_07", BaseApplication.context.getString(R.string.purchase_robot_bianxi_daily_limits))
                    tip
                }
                // Unlike the delegate branches, this returns the resource string directly, with no
                // key involved.
                115 -> BaseApplication.context.getString(R.string.purchase_robot_tujie_daily_limits)
                117 -> {
                    val tip by LongPreferenceDelegate("015_09", BaseApplication.context.getString(R.string.purchase_robot_ddbd_daily_limits))
                    tip
                }
                116 -> {
                    val tip by LongPreferenceDelegate("015_10", BaseApplication.context.getString(R.string.purchase_robot_yfjj_daily_limits))
                    tip
                }
                118 -> {
                    val tip by LongPreferenceDelegate("015_12", BaseApplication.context.getString(R.string.purchase_robot_cydp_daily_limits))
                    tip
                }
                119 -> {
                    val tip by LongPreferenceDelegate("014_06", BaseApplication.context.getString(R.string.purchase_dict_voice_reviews_limits))
                    tip
                }
                120 -> {
                    val tip by LongPreferenceDelegate("015_08", BaseApplication.context.getString(R.string.purchase_dict_video_limits))
                    tip
                }
                122 -> {
                    val tip by LongPreferenceDelegate("015_14", BaseApplication.context.getString(R.string.purchase_robot_dydq_daily_limits))
                    tip
                }
                133 -> {
                    val tip by LongPreferenceDelegate("015_28", BaseApplication.context.getString(R.string.purchase_robot_mryy_daily_limits))
                    tip
                }
                121 -> {
                    val tip by LongPreferenceDelegate("015_13", BaseApplication.context.getString(R.string.purchase_robot_whbk_daily_limits))
                    tip
                }
                123 -> {
                    val tip by LongPreferenceDelegate("015_15", BaseApplication.context.getString(R.string.purchase_robot_gjjzc_daily_limits))
                    tip
                }
                124 -> {
                    val tip by LongPreferenceDelegate("015_16", BaseApplication.context.getString(R.string.purchase_robot_yfsm_daily_limits))
                    tip
                }
                134 -> {
                    val tip by LongPreferenceDelegate("015_29", BaseApplication.context.getString(R.string.purchase_robot_chdt_daily_limits))
                    tip
                }
                136 -> {
                    val tip by LongPreferenceDelegate("015_33", BaseApplication.context.getString(R.string.purchase_robot_yywh_daily_limits))
                    tip
                }
                135 -> {
                    val tip by LongPreferenceDelegate("015_32", BaseApplication.context.getString(R.string.purchase_robot_zhwh_daily_limits))
                    tip
                }
                125 -> {
                    val tip by LongPreferenceDelegate("015_17", BaseApplication.context.getString(R.string.purchase_robot_chdt_daily_limits))
                    tip
                }
                126 -> {
                    val tip by LongPreferenceDelegate("015_18", BaseApplication.context.getString(R.string.purchase_robot_bkzl_daily_limits))
                    tip
                }
                127 -> {
                    val tip by LongPreferenceDelegate("015_19", BaseApplication.context.getString(R.string.purchase_robot_cyfl_daily_limits))
                    tip
                }
                128 -> {
                    val tip by LongPreferenceDelegate("015_20", BaseApplication.context.getString(R.string.purchase_robot_yccy_daily_limits))
                    tip
                }
                129 -> {
                    val tip by LongPreferenceDelegate("015_21", BaseApplication.context.getString(R.string.purchase_robot_cgzcy_daily_limits))
                    tip
                }
                130 -> {
                    val tip by LongPreferenceDelegate("015_22", BaseApplication.context.getString(R.string.purchase_robot_xxscy_daily_limits))
                    tip
                }
                131 -> {
                    val tip by LongPreferenceDelegate("015_23", BaseApplication.context.getString(R.string.purchase_robot_ghyyf_daily_limits))
                    tip
                }
                132 -> {
                    val tip by LongPreferenceDelegate("015_24", BaseApplication.context.getString(R.string.purchase_robot_ghyxc_daily_limits))
                    tip
                }
                202 -> {
                    val tip by LongPreferenceDelegate("015_27", BaseApplication.context.getString(R.string.purchase_wrong_set_limits))
                    tip
                }
                137 -> {
                    val tip by LongPreferenceDelegate("014_07", BaseApplication.context.getString(R.string.purchase_dict_sentence_eng_daily_limits))
                    tip
                }
                140 -> {
                    val tip by LongPreferenceDelegate("117", BaseApplication.context.getString(R.string.purchase_native_book_daily_limits))
                    tip
                }
                141 -> {
                    val tip by LongPreferenceDelegate("119", BaseApplication.context.getString(R.string.purchase_native_download_daily_limits))
                    tip
                }
                202 -> {
                    val tip by LongPreferenceDelegate("120", BaseApplication.context.getString(R.string.purchase_dict_bishun_daily_limits))
                    tip
                }
                143 -> {
                    val tip by LongPreferenceDelegate("015_35", BaseApplication.context.getString(R.string.purchase_dict_translation_limits))
                    tip
                }
                144 -> {
                    val tip by LongPreferenceDelegate("015_34", BaseApplication.context.getString(R.string.purchase_dict_translation_limits))
                    tip
                }
                145 -> {
                    val tip by LongPreferenceDelegate("015_37", BaseApplication.context.getString(R.string.purchase_dict_yffx_limits))
                    tip
                }
                142 -> {
                    val tip by LongPreferenceDelegate("015_26", BaseApplication.context.getString(R.string.purchase_dict_translation_limits))
                    tip
                }
                204 -> {
                    val tip by LongPreferenceDelegate("015_30", BaseApplication.context.getString(R.string.purchase_home_xzzd_limits))
                    tip
                }
                205 -> {
                    val tip by LongPreferenceDelegate("015_31", BaseApplication.context.getString(R.string.purchase_home_quiz_limits))
                    tip
                }
                5215 -> {
                    val tip by LongPreferenceDelegate("015_31", BaseApplication.context.getString(R.string.purchase_robot_grammatical_analysis_limits))
                    tip
                }
                // From here to the end of the when, each listed id returns its resource string
                // directly.
                345 -> BaseApplication.context.getString(R.string.purchase_home_module_zgtsch_limits)
                346 -> BaseApplication.context.getString(R.string.purchase_home_module_ht_limits)
                347 -> BaseApplication.context.getString(R.string.purchase_home_module_cgcz_limits)
                1110 -> BaseApplication.context.getString(R.string.purchase_native_dictation_limits)
                151 -> BaseApplication.context.getString(R.string.purchase_dict_common_reading)
                else -> null
            }
        }

        /**
         * Increments today's counter for the pair (appId, key) without comparing it to
         * getFreeLimit; that comparison is left to the caller. Every exception, including
         * NumberFormatException from a stored count that is not a number, is logged and swallowed,
         * so the caller is not told. An exception raised before the write leaves the stored count
         * unchanged.
         */
        fun updateDailyFreeUseCount2(appId: Int, key: String) {
            try {
                val currentTime = System.currentTimeMillis()
                // Calendar.getInstance uses the default time zone, so the day boundary is local
                // midnight and shifts if the zone changes.
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = currentTime
                // Zeroing the four fields truncates the time to 00:00:00.000 today. For example,
                // at 15:42:07.300 with appId 101 and key "play", the key becomes "101_play_" plus
                // the millis of today's midnight, and every call until the next midnight hits that
                // same key.
                calendar.set(Calendar.HOUR_OF_DAY, 0)
                calendar.set(Calendar.SECOND, 0)
                calendar.set(Calendar.MINUTE, 0)
                calendar.set(Calendar.MILLISECOND, 0)

                // The counter key is scoped to the start of the current day
                val storageKey = "${appId}_${key}_${calendar.timeInMillis}"

                // Missing or empty text means no use yet today, so counting starts from 0. Entries
                // for earlier days are not removed here; they simply stop being read.
                val hasPlayCountStr = WelderexApi.Storage.get("wys_lwddgjyycd_8027", storageKey)
                var hasPlayCount = if (hasPlayCountStr.isNullOrEmpty()) {
                    0
                } else {
                    hasPlayCountStr.toInt()
                }

                // The first use of the day stores 1, the next stores 2, and so on.
                hasPlayCount++

                WelderexLogApi.nLog("[free] updateDailyFreeUseCount() key=$storageKey hasPlayCount=$hasPlayCount")
                // Written back as decimal text, the format the parse above expects.
                WelderexApi.Storage.put("wys_lwddgjyycd_8027", storageKey, "$hasPlayCount")
            } catch (e: Exception) {
                // Logged under the same tag that getLogTag() returns.
                WelderexLogApi.exception(logTag, e)
            }
        }
    }
}

/** The limits companion under the name callers import it by. */
typealias FreeLimitStore = FreeLimitHub.FreeLimitStore
