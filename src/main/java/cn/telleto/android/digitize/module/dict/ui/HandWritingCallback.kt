/*
 * Forwards handwriting events to the search pad's input panel: a clear empties the input and a
 * chosen word is typed in.
 */
package cn.telleto.android.digitize.module.dict.ui

/**
 * 手写输入回调
 */
class HandWritingCallback(
    private val fragment: WordSearchPadFragment,
) : HandWritingFragment.Listener {

    override fun onClear() {
        fragment.inputPanelFragment.clearInput()
    }

    override fun onWordSelected(result: String) {
        fragment.inputPanelFragment.inputText(result)
    }
}
