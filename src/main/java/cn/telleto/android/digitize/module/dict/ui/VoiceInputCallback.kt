/*
 * Forwards voice input events to the search pad's input panel: a clear empties the input and a
 * sent result is typed in.
 */
package cn.telleto.android.digitize.module.dict.ui

/**
 * 语音输入回调
 */
class VoiceInputCallback(
    private val fragment: WordSearchPadFragment,
) : VoiceInputFragment.InputCallback {

    override fun onClear() {
        fragment.inputPanelFragment.clearInput()
    }

    override fun onSend(result: String) {
        fragment.inputPanelFragment.inputText(result)
    }
}
