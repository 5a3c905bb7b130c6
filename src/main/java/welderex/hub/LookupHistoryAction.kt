/*
 * Deferred callback that passes its word to the history fragment's updateHistoryWord when invoked.
 */
package welderex.hub

import cn.telleto.android.digitize.module.dict.ui.LookupEnglishHistoryFragment

class LookupHistoryAction(val fragment: LookupEnglishHistoryFragment, val word: String) : () -> Unit {
    override fun invoke() {
        fragment.updateHistoryWord(word)
    }
}
