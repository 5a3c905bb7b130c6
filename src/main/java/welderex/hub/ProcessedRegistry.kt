// The app's record of words already handled in the current dictation: the members its callers use.
package welderex.hub

/** Keyed by lesson id + uwid; a present key marks the word as handled. */
object ProcessedRegistry {
    @JvmStatic
    val processedMap: HashMap<String, Any> = HashMap()
}
