/*
 * When invoked, closes the input panel of the word search activity it was given.
 */
package welderex.hub

import cn.telleto.android.digitize.module.dict.ui.WordSearchActivity

internal class WordSearchRefreshAction(private val activity: WordSearchActivity) : () -> Unit {
    override fun invoke() {
        activity.closeInputPanel()
    }
}
