package welderex.hub

/**
 * Words of the current dictation that are already handled, keyed by lesson id + uwid (value:
 * uwid); the finish-page loaders skip them.
 */
object DictationCache {
    @JvmField
    val dictations: HashMap<String, String?> = HashMap()

    @JvmField
    val processed: HashMap<String, String?> = HashMap()
}
