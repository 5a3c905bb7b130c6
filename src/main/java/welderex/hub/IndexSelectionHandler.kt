/*
 * Applies a choice from the index selection list to the fragment's index setting. Row 0 selects
 * the whole book, and later rows select one of its units. On either path the result callback
 * receives true.
 */
package welderex.hub

import cn.telleto.android.digitize.module.dict.ui.HomeDictIndexFragment
import cn.telleto.android.digitize.pojo.StudyBookEntity
import cn.telleto.android.digitize.widgets.dialog.DialogCommonSelectionList

/**
 * 选择索引简单列表的回调
 */
class IndexSelectionHandler(
    private val fragment: HomeDictIndexFragment,
    private val book: StudyBookEntity?,
    private val onResult: (Boolean) -> Unit
) : DialogCommonSelectionList.OnItemSelectListener {

    override fun onSelected(position: Int) {
        if (position == 0) {
            fragment.indexSetting?.apply {
                indexKey = book?.bookId
            }
            fragment.indexSetting?.apply {
                indexname = book?.title
            }
            onResult.invoke(true)
        } else {
            // Rows after 0 map to book.list shifted by one, so position 3 picks list[2]; a null
            // book, list or entry returns without calling onResult.
            val unit = book?.list?.get(position - 1) ?: return
            // The key joins book id and unit, so id 12 with unit 4 gives "12-4"; the same key
            // looks up the unit's title for the display name.
            val key = "${book?.bookId}-${unit}"
            val bookDb = fragment.viewModel.findBook(key)
            fragment.indexSetting?.apply {
                indexKey = key
            }
            fragment.indexSetting?.apply {
                indexname = "${book?.title}->${bookDb?.title}"
            }
            onResult.invoke(true)
        }
    }

}
