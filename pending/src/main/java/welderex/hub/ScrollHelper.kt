package welderex.hub

/** Told when the search page's soft keyboard (input panel) should show or hide, e.g. on scroll. */
interface ScrollHelper {
    fun visibleKeyBoard(visible: Boolean)

    fun setKeyboardVisible(visible: Boolean) = visibleKeyBoard(visible)

    fun setVisible(visible: Boolean) = visibleKeyBoard(visible)
}
