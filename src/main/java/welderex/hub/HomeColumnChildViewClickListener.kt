// The home column list's child-view clicks: the add-column button and the microlesson entry, as HomeColumnItemChildClickListener.java does.
package welderex.hub

import android.content.Intent
import android.view.View
import cn.telleto.android.digitize.module.home.column.StudyColumnActivity
import cn.telleto.android.digitize.module.home.ui.HomeColumnFragment
import cn.telleto.android.digitize.module.home.ui.VideoMicrolessonTabsActivity
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * btn_add_column opens the column editor for a result (request 17185); btn_past_period and
 * cv_microlesson_entry log the shown module's title and open the microlesson tabs.
 */
class HomeColumnChildViewClickListener(private val fragment: HomeColumnFragment) :
    BaseQuickAdapter.OnItemChildClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            R.id.btn_add_column ->
                fragment.startActivityForResult(Intent(fragment.context, StudyColumnActivity::class.java), 17185)
            R.id.btn_past_period, R.id.cv_microlesson_entry -> {
                fragment.introInfo?.title?.let { EventTracker.track(it, "app_010_") }
                fragment.startActivity(Intent(fragment.context, VideoMicrolessonTabsActivity::class.java))
            }
        }
    }
}
