/*
 * Removes one favourited example sentence, found by its text, from the fragment's collection. On
 * success it shows a count message and reloads the list; on failure it shows a failure message.
 */
package welderex.hub

import cn.telleto.android.digitize.module.collection.ui.CollectionSentenceMainFragment
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.collection.api.DBCollectionApi

/**
 * 删除一条收藏的例句, 并提示删除结果
 */
class DeleteWordAction(val fragment: CollectionSentenceMainFragment) : (String) -> Unit {
    override fun invoke(wordStr: String) {
        val deleteWords = arrayOf(wordStr)
        // fragment.itemId must be non-null here, or !! throws before anything is removed.
        if (DBCollectionApi.removeCollectionWordList(
                5, fragment.itemId!!, deleteWords.toList())) {

            val resStr = String.format(
                fragment.getString(R.string.had_delete_words), 1,
                fragment.getString(R.string.example_sentence)
            )
            fragment.showToast(resStr)

            // 刷新数据
            fragment.loadData(PreferenceProperty.read(fragment.englishSortSetting.key, fragment.englishSortSetting.defaultValue))
        } else {
            fragment.showToast(fragment.getString(R.string.delete_fail))
        }
    }
}
