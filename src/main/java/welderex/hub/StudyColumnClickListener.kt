package welderex.hub

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter

/** An item click in HomeColumnAdapter's study columns ([kind] 0): hands the view, position and adapter to [action]. */
class StudyColumnClickListener(
    private val action: (View, Int, BaseQuickAdapter<*, *>) -> Unit,
    private val kind: Int
) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        action(view, position, adapter)
    }
}
