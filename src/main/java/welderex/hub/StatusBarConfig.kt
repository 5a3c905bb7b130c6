package welderex.hub

/**
 * The status bar setting a page asks for before it is created (the book reader sets 100); pages
 * read [colorStatusBar] when they style their status bar.
 */
object StatusBarConfig {
    @JvmStatic
    var colorStatusBar: Int = 0
        private set

    @JvmStatic
    fun setColorStatusBar(value: Int) {
        colorStatusBar = value
    }
}
