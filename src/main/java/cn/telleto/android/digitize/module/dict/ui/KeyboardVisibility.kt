/*
 * execute hides the activity's input panel only when show is false; a null inputPanelFragment is
 * skipped.
 */
package cn.telleto.android.digitize.module.dict.ui

class KeyboardVisibility // 通过构造函数传入属性
    (private val show: Boolean, private val activity: JyccSuggestionActivity) {
    fun execute() {
        if (!show) {
            activity.inputPanelFragment?.hidePanel()
        }
    }
}
