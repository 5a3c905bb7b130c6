package welderex.hub

/** Records that a word was studied today in a daily study module (table_daily_words_study_info). */
object StudyRecord {

    /** Marks [uwid] as studied now in module [type] (e.g. "103", the scene images), as SceneImageViewModel does. */
    @JvmStatic
    fun report(type: String, uwid: String) = updateModifyTime(uwid, type.toInt())
}
