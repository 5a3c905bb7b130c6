package welderex.hub

import android.view.View
import cn.telleto.android.digitize.module.base.BaseActivity
import cn.telleto.android.digitize.module.home.column.StudyColumnFragment
import cn.telleto.android.digitize.pojo.HomeModuleColumnBean
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * A tap on a column of the study-column pages opens that column's module, as the home page opens
 * a module (BaseActivity.openHomeModule2). Title rows do nothing. [kind] is the page's id for this
 * listener.
 */
class ColumnItemClickListener(private val fragment: StudyColumnFragment, private val kind: Int) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val column = adapter?.getItem(position) as? HomeModuleColumnBean ?: return
        (fragment.activity as? BaseActivity)?.openHomeModule2(column.columnInfo?.dtype)
    }
}
