package welderex.hub

import android.view.View
import cn.telleto.android.digitize.module.init.ui.UserInfoCollectActivity

/** Grade chip click: selects the row, stores the grade and marks the info as complete, which enables submit. */
class UserInfoGradeListener(private val activity: UserInfoCollectActivity) : BaseBindingAdapter2.ItemClickListener {

    override fun onItemClick(position: Int, view: View) {
        // Negative positions (no position) are ignored.
        if (position < 0) return
        val adapter = activity.gradeAdapter
        adapter.setSelectedPosition(position)
        val grade = adapter.items?.get(position) as String? ?: return
        val viewModel = activity.viewModel
        viewModel.roleInfo.grade = grade
        viewModel.buttonEnable.postValue(true)
    }
}
