package welderex.hub

import android.view.View
import cn.telleto.android.digitize.module.dict.ui.SearchEnglishTabFragment
import cn.telleto.android.digitize.pojo.StudyBookEntity
import kotlin.jvm.internal.Ref

/**
 * The index title of the English tab (kind 0, as ClickDispatcher4 kind 0): opens the sub-book
 * selection for the book the holder holds at click time. Nothing happens while it holds none.
 */
class IndexTitleClickListener(
    private val kind: Int,
    private val fragment: SearchEnglishTabFragment,
    private val bookRef: Ref.ObjectRef<StudyBookEntity?>
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (kind != 0) return
        fragment.showBookSelectionDialog(bookRef.element ?: return)
    }
}
