package welderex.hub

import android.view.View
import cn.telleto.android.digitize.module.init.ui.UserInfoCollectActivity
import cn.telleto.android.digitize.module.init.vm.UserInfoCollectViewModel

/**
 * Chip click of the role list (type 0) or the major list (type 1).
 * Role: selects the row, stores the role (clearing the stage, grade and majors of an earlier
 * role), switches selectedTab to the role's index (the observers pick titles by that index and
 * clear the other lists' selections) and posts the lists that role fills in next; submit stays
 * disabled until they are picked. Major: toggles the row in the multi-selection and stores the
 * checked majors.
 */
class UserInfoOptionListener(private val activity: UserInfoCollectActivity, private val type: Int) :
    BaseBindingAdapter2.ItemClickListener {

    override fun onItemClick(position: Int, view: View) {
        if (position < 0) return
        val viewModel = activity.viewModel
        if (type == 0) {
            val roleAdapter = activity.databind.roleAdapter as UserInfoChipAdapter
            val role = roleAdapter.items?.get(position) as String? ?: return
            roleAdapter.setSelectedPosition(position)
            viewModel.roleInfo.role = role
            viewModel.roleInfo.schoolStage = null
            viewModel.roleInfo.grade = null
            viewModel.roleInfo.major = null
            viewModel.buttonEnable.postValue(false)
            viewModel.selectedTab.value = position
            postRoleLists(viewModel, position)
        } else {
            val majorAdapter = activity.majorAdapter
            val selected = majorAdapter.selectedItems
            if (!selected.remove(position)) selected.add(position)
            majorAdapter.notifyDataSetChanged()
            val items = majorAdapter.items
            viewModel.roleInfo.major = selected.mapNotNull { p -> p?.let { items?.getOrNull(it) as String? } }
        }
    }

    /**
     * By the role's index in roleOptions: a teacher (0) picks the stage taught, then its subjects;
     * a parent (1) picks the child's school stage, then its grade; pupils (2 to 4) pick their grade;
     * everyone else picks a goal, kept as the grade (the labels' levels run "小学生" ... "专八").
     * saving asks submit for a stage, loaded for a grade.
     */
    private fun postRoleLists(viewModel: UserInfoCollectViewModel, position: Int) {
        val stages = when (position) {
            0 -> viewModel.educationLevels
            1 -> viewModel.schoolStages
            else -> null
        }
        val grades = when (position) {
            0, 1 -> null
            2 -> viewModel.gradeLevels
            3, 4 -> viewModel.gradeLevels.subList(0, 3)
            5 -> viewModel.englishExamTypes
            6 -> viewModel.examCategories
            else -> viewModel.englishCourseTypes
        }
        viewModel.saving = stages != null
        viewModel.loaded = position != 0
        viewModel.childRoleData.postValue(stages)
        viewModel.gradeRoleData.postValue(grades)
        viewModel.majorRoleData.postValue(null)
    }
}
