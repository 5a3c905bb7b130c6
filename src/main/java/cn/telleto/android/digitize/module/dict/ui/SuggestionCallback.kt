package cn.telleto.android.digitize.module.dict.ui

/**
 * Panel state of the pad's suggestion list: when the list turns invisible, the input panel is
 * hidden, as the search activity does.
 */
class SuggestionCallback(
    private val fragment: WordSearchPadFragment,
) : WordSearchActivity.OnPanelStateListener {

    override fun onStateChanged(state: Boolean) {
        if (!state) {
            fragment.inputPanelFragment.hidePanel()
        }
    }
}
