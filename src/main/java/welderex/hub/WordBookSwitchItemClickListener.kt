package welderex.hub

import android.view.View
import cn.telleto.android.digitize.module.home.fragment.WordBookSwitchBottomSheetDialogFragment
import cn.telleto.android.digitize.pojo.StudyCategoryChildBean
import cn.telleto.android.digitize.pojo.StudyCategorySectionBean
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * A tap in the book-switch sheet's book grid (the job of CallbackDispatcher kind 23): the "more"
 * row (view type 102) folds its section open or shut; a book cell selects that book.
 */
class WordBookSwitchItemClickListener(private val fragment: WordBookSwitchBottomSheetDialogFragment) :
    BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val columnAdapter = fragment.columnAdapter ?: return
        val struct = columnAdapter.getItem(position) as? StudyCategoryChildBean ?: return
        if (struct.viewType == 102) {
            // The section is collapsed, given either its first 3 books plus "more" or all of them,
            // then expanded again so the adapter rebuilds the child rows.
            val parent = columnAdapter.getParentPosition(struct)
            val section = columnAdapter.data.getOrNull(parent) as? StudyCategorySectionBean ?: return
            columnAdapter.collapse(parent, false, true)
            if (struct.expanded) {
                columnAdapter.setData(parent, section.createCategoryWithMore(3))
            } else {
                columnAdapter.setData(parent, section.showAllChild(3))
            }
            columnAdapter.expand(parent)
        } else {
            val bookInfo = struct.bookInfo ?: return
            fragment.applySelection(bookInfo.bookId, bookInfo.title, bookInfo)
        }
    }
}
