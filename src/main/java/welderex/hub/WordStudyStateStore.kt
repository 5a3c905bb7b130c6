package welderex.hub

/** Whether a word was studied in a daily study module (table_daily_words_study_info), as the scene-image lists show it. */
object WordStudyStateStore {

    /** True when [uwid] has a study record of module [type] (e.g. "103") for the current gtype. */
    @JvmStatic
    fun isStudied(type: String, uwid: String): Boolean =
        type.toIntOrNull()?.getZeroTimeByUwid(uwid) != null
}
