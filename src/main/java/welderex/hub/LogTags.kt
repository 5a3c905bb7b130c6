package welderex.hub

internal object LogTags {
    /**
     * Evaluated once on first access. this is the LogTags object, so the tag is "LogTags".
     */
    val TAG = lazy { this::class.java.simpleName }

    /** The same tag, as the pdf page's callbacks read it. */
    fun tag(): String = TAG.value
}
