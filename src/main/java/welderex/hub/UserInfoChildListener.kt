package welderex.hub

import android.view.View
import cn.telleto.android.digitize.module.init.ui.UserInfoCollectActivity

/**
 * School stage chip click (type 13): selects the stage, clears the grade, and posts the next
 * list: on tab 0 the stage's subjects (majorRoleData), otherwise the grades of the stage
 * (gradeRoleData). Stages that need no grade mark the info as complete, which enables submit.
 */
class UserInfoChildListener(private val activity: UserInfoCollectActivity, private val type: Int) :
    BaseBindingAdapter2.ItemClickListener {

    override fun onItemClick(position: Int, view: View) {
        if (position < 0) return
        val childAdapter = activity.databind.childAdapter as UserInfoChipAdapter
        childAdapter.setSelectedPosition(position)
        activity.gradeAdapter.setSelectedPosition(-1)
        val stage = childAdapter.items?.get(position) as String? ?: return
        val viewModel = activity.viewModel
        viewModel.roleInfo.schoolStage = stage
        viewModel.roleInfo.grade = null
        viewModel.buttonEnable.postValue(false)
        if (viewModel.selectedTab.value == 0) {
            val subjects = viewModel.gradeSubjectMap[stage] ?: emptyList()
            viewModel.majorRoleData.postValue(if (subjects.isNotEmpty()) subjects else null)
            viewModel.gradeRoleData.postValue(null)
            viewModel.buttonEnable.postValue(true)
            return
        }
        when (stage) {
            "学龄前", "大学", "研究生" -> {
                viewModel.gradeRoleData.postValue(null)
                viewModel.buttonEnable.postValue(true)
            }
            "小学" -> viewModel.gradeRoleData.postValue(viewModel.gradeLevels)
            // Junior and senior high school show the first three grades.
            "初中", "高中" -> viewModel.gradeRoleData.postValue(viewModel.gradeLevels.subList(0, 3))
            // An unknown stage leaves the info unsaved.
            else -> {}
        }
    }
}
