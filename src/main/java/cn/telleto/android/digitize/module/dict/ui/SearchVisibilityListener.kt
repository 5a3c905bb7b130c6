/*
 * Clears the search in the pad's input panel when the panel reports that it closed; an opening
 * does nothing.
 */
package cn.telleto.android.digitize.module.dict.ui

/**
 * 可见性变化监听
 */
class SearchVisibilityListener(
    private val fragment: WordSearchPadFragment,
) : WordSearchActivity.OnPanelStateListener {

    override fun onStateChanged(panelOpened: Boolean) {
        if (!panelOpened) {
            // 状态为 false 时清空搜索
            fragment.inputPanelFragment.clearSearch()
        }
    }
}
