package welderex.hub

/** Names used with the table_daily_words_study_info table: its log tag. */
object DailyWordsStudyInfoTable {
    const val TAG = "DailyWordsStudyInfoTable"
}
