package welderex.hub

/** Log tag and write lock of the dictation records. */
object DictationLogContext {
    @JvmField
    val lock = Any()

    const val logTag = "DictationRecord"

    @JvmStatic
    fun logTag(): String = logTag
}
