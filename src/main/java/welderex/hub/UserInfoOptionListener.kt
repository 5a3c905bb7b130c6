package welderex.hub

import android.view.View
import cn.telleto.android.digitize.module.init.ui.UserInfoCollectActivity

/**
 * Chip click of the role list (type 0) or the major list (type 1).
 * Role: selects the row, stores the role and switches selectedTab to the role's index (the
 * observers pick titles and lists by that index). Major: toggles the row in the multi-selection
 * and stores the checked majors.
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
            viewModel.isSaved.postValue(false)
            viewModel.selectedTab.value = position
        } else {
            val majorAdapter = activity.majorAdapter
            val selected = majorAdapter.selectedItems
            if (!selected.remove(position)) selected.add(position)
            majorAdapter.notifyDataSetChanged()
            val items = majorAdapter.items
            viewModel.roleInfo.major = selected.mapNotNull { p -> p?.let { items?.getOrNull(it) as String? } }
            viewModel.isSaved.postValue(selected.isNotEmpty())
        }
    }
}
