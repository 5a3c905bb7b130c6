package welderex.hub

/** Log tag and write lock of the dictation records. */
object DictationLogContext {
    @JvmField
    val lock = Any()

    const val logTag = "DictationRecord"

    @JvmStatic
    fun logTag(): String = logTag

    /** [ids] as table_dictation_record.lesson_ids holds them: comma-separated (its readers split on ","). */
    @JvmStatic
    fun joinLessonIds(ids: Iterable<*>): String = ids.joinToString(",")
}
