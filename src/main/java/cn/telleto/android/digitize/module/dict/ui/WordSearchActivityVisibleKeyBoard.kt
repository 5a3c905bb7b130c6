/*
 * Closes the given activity's input panel when built with show false; with show true,
 * visibleKeyBoard does nothing.
 */
package cn.telleto.android.digitize.module.dict.ui

/**
 * 键盘隐藏时收起输入面板.
 */
class WordSearchActivityVisibleKeyBoard(private val show: Boolean, private val activity: WordSearchActivity) {
    suspend fun visibleKeyBoard() {
        if (!show) {
            activity.closeInputPanel()
        }
    }
}
