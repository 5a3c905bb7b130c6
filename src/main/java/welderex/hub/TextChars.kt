package welderex.hub

/**
 * The tapped character of a daily module's text (showClickWordDialog): the tap hands over the text
 * before it and the text from it on (AppBaseDailyModuleFragment.ClickableLinkMovement).
 */
object TextChars {
    /** The tapped character: the first of the text that starts at the tap. */
    fun uwidChar(text: String): Char? = text.firstOrNull()

    /** The character just before the tap: the last of the text that ends there. */
    fun wordChar(text: String): Char? = text.lastOrNull()
}
