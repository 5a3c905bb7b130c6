package welderex.hub

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter

/** A child click in HomeColumnAdapter's special columns: hands the view, position and adapter to [action]. */
class SpecialColumnClickListener(
    private val action: (View, Int, BaseQuickAdapter<*, *>) -> Unit
) : BaseQuickAdapter.OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        action(view, position, adapter)
    }
}
