package cn.telleto.android.digitize.module.dict.ui

/**
 * Run by the translation fragment before it loads: closes the pad's input panel, as the search
 * activity's refresh action does.
 */
class TranslationCallback(
    private val fragment: WordSearchPadFragment,
) : () -> Unit {

    override fun invoke() {
        fragment.inputPanelFragment.hidePanel()
    }
}
