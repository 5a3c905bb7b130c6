// The app's TextBuilder: Starts a text to be continued with append.
package welderex.hub

object TextBuilder {
    @JvmStatic
    fun of(text: CharSequence?): StringBuilder = StringBuilder(text ?: "")
}
