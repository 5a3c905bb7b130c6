package welderex.hub

/** Text helper of the word-input preview. */
class BookLock {
    companion object {
        /** The preview's definition text, as given: nothing in the tree shows further formatting. */
        @JvmStatic
        fun formatText(text: String): String = text
    }
}
