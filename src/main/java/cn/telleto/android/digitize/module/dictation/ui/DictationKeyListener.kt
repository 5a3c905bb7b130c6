/*
 * Handles dictation keyboard presses: it ignores them while the playing flag holds any value,
 * forwards "-0-" to onKeyType, and otherwise clears the chip at position and disables commit.
 */
package cn.telleto.android.digitize.module.dictation.ui

/**
 * 听写键盘按键监听
 */
class DictationKeyListener(private val activity: DictationPlayActivity) :
    (String, Int) -> Unit {

    override fun invoke(text: String, position: Int) {
        val vm = activity.getViewModel()
        if (vm.isPlayingLiveData.value != null) {
            return
        }

        if (text == "-0-") {
            activity.onKeyType("-0-")
            return
        }

        activity.clearLineChip(position)
        activity.getBinding().tvScreenCommit
            ?.setEnabled(false)
    }
}
