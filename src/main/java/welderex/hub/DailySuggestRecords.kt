// The daily word/sentence study records (missing under this name): the daily-study table helpers of DailyWordsUtilsKt, keyed by module type ("102" sentences, "112" words).
package welderex.hub

object DailySuggestRecords {
    /** uwid -> study time of the stored daily batch of [type]; null or empty when none. */
    @JvmStatic
    fun getStudyRecords(type: String?): LinkedHashMap<String, Long>? = queryDailyStudyModifyTimes(type)

    /** How many of the [type] batch were studied today. */
    @JvmStatic
    fun getTodayStudyCount(type: Int?): Int = type.countStudyWordsModifiedToday()

    /** How many [type] entries have been studied so far (where the next batch starts). */
    @JvmStatic
    fun getSuggestIndex(type: Int?): Int = type.countDailyStudyWords()

    /** Stores [uwids] as the new [type] batch ([reset] drops the old one) and returns it. */
    @JvmStatic
    fun buildStudyRecords(uwids: List<String>?, reset: Boolean, type: Int?): LinkedHashMap<String, Long>? =
        resetDailyStudyWords(uwids, reset, type)

    /** Stamps [uwid] of [type] as studied now. */
    @JvmStatic
    fun markStudied(type: Int?, uwid: String?) = updateModifyTime(uwid, type)
}
