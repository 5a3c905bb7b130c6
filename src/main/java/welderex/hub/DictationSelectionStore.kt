package welderex.hub

/**
 * The words picked for a dictation: lesson id + uwid -> uwid. The three names are the same map,
 * shared by the word list screen and its click handlers.
 */
object DictationSelectionStore {
    @JvmField
    val selectedWordMap: LinkedHashMap<String, String?> = LinkedHashMap()

    @JvmStatic
    val selectedUwids: LinkedHashMap<String, String?>
        get() = selectedWordMap

    @JvmStatic
    val items: LinkedHashMap<String, String?>
        get() = selectedWordMap
}
