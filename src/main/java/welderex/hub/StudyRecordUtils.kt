// The app's StudyRecordUtils: how many items of a study module the user has learned, from the daily study records.
package welderex.hub

object StudyRecordUtils {
    /**
     * Rows of table_daily_words_study_info for the module [dtype] (its type column) in the current
     * gtype, over all days; 0 for a dtype that is not a number.
     */
    @JvmStatic
    fun getStudyCount(dtype: String): Int = dtype.toIntOrNull()?.countDailyStudyWords() ?: 0
}
