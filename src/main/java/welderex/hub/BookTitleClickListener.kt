// The app's index title listener: a tap on the shown book title reopens the sub-book selection of that book.
package welderex.hub

import android.view.View
import cn.telleto.android.digitize.module.dict.ui.SearchEnglishTabFragment
import cn.telleto.android.digitize.pojo.StudyBookEntity

class BookTitleClickListener(
    private val kind: Int,
    private val fragment: SearchEnglishTabFragment,
    private val bookInfo: StudyBookEntity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.showBookSelectionDialog(bookInfo)
    }
}
