// The app's TextBuilder (missing from the tree): Starts a text to be continued with append.
package welderex.hub

object TextBuilder {
    @JvmStatic
    fun of(text: CharSequence?): StringBuilder = StringBuilder(text ?: "")
}
