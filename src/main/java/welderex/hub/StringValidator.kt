// The app's StringValidator: Text checks reached as StringValidator.x.
package welderex.hub

object StringValidator {
    /** Whether the text is a non-empty run of digits. */
    @JvmStatic
    fun isNumeric(text: CharSequence?): Boolean = !text.isNullOrEmpty() && text.all { it in '0'..'9' }
}
