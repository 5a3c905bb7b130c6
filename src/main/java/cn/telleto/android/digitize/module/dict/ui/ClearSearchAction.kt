/*
 * A no-argument callback that clears the search in the given fragment's input panel.
 */
package cn.telleto.android.digitize.module.dict.ui

/**
 * 搜索框清空监听
 */
class ClearSearchAction(
    private val fragment: WordSearchPadFragment,
) : Function0<Unit> {

    override fun invoke() {
        fragment.inputPanelFragment.clearSearch()
    }
}
