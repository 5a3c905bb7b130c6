/*
 * Callback that reloads the given word page fragment by calling loadWordData, used as a
 * payment-success action.
 */
package welderex.hub

import cn.telleto.android.digitize.module.dict.ui.WordPageFragment

class WordPageRefreshAction(
    @JvmField val fragment: WordPageFragment
) : () -> Unit {

    override fun invoke() {
        fragment.loadWordData()
    }
}
