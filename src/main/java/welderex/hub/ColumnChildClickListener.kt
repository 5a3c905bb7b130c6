package welderex.hub

import android.view.View
import cn.telleto.android.digitize.module.home.column.StudyColumnFragment
import cn.telleto.android.digitize.pojo.HomeModuleColumnBean
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * A column's add button on the study-column pages (its only child click): adds the column to the
 * user's columns, or asks to remove one already added (StudyColumnFragment.addStudyColumn).
 */
class ColumnChildClickListener(private val fragment: StudyColumnFragment) : BaseQuickAdapter.OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        if (view?.id != R.id.iv_add_study_column) return
        val column = adapter?.getItem(position) as? HomeModuleColumnBean ?: return
        fragment.addStudyColumn(position, column.columnInfo)
    }
}
