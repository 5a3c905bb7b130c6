/*
 * Deletes one dictation record per word, keyed by the owner's current parent and word ids plus
 * that word's uwid; an empty list deletes nothing.
 */
package welderex.hub

import cn.telleto.android.digitize.pojo.DictWord

class DictWordBatchJob(
    private val words: List<DictWord>,
    private val owner: ToolbarWordViewModel
) {
    fun run() {
        for (word in words) {
            owner.apply {
                DictationSyncStore.deleteDictationWordRecord2(currentParentId, currentWordId, word.uwid)
            }
        }
    }
}
