package welderex.hub

/** Log tag of the daily words study records (table_daily_words_study_info). */
object DailyWordsStudyDao {
    const val TAG = "DailyWordsStudyDao"
}
