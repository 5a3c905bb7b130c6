/*
 * Applies a choice from the selection dialog to the fragment's index setting: position 0 selects
 * the whole book, and later positions select one of its parts.
 */
package welderex.hub

import cn.telleto.android.digitize.module.dict.ui.SearchEnglishTabFragment
import cn.telleto.android.digitize.pojo.StudyBookEntity
import cn.telleto.android.digitize.widgets.dialog.DialogCommonSelectionList

class DictBookSelectionListener(private val fragment: SearchEnglishTabFragment, private val book: StudyBookEntity?, private val onResult: (Boolean) -> Unit) : DialogCommonSelectionList.OnItemSelectListener {
  
  override fun onSelected(position: Int) {
    if (position == 0) {
      fragment.indexSetting?.setIndexKey(book?.bookId)
      fragment.indexSetting?.setIndexname(book?.title)
      onResult(true)
    } else {
      // Entry 0 is the whole book, so position 2 maps to list[1].
      val bookPart: String? = book?.list?.get(position - 1)
      // When no part is found, nothing is set and onResult is not called.
      if (bookPart != null) {
        val indexKey = "${book?.bookId}-${bookPart}"
        val childBookEntity = StudySettingsViewModel.findBook(indexKey)
        fragment.indexSetting?.setIndexKey(indexKey)
        fragment.indexSetting?.setIndexname("${book?.title}->${childBookEntity?.title}")
        onResult(true)
      }
    }
  }
  
}
