/*
 * Handles the answer to a delete-confirmation dialog for a study column item. On the positive
 * button it removes the product named by info.dtype through DBStudyBookApi, refusing an empty
 * dtype and "5031", and shows a toast for each outcome. After success it reloads the sibling
 * fragment of StudyColumnActivity and updates this fragment: a full reload on the edit page,
 * otherwise only the selection set and the row at position. Finally it sets appState.refreshData.
 */
package welderex.hub

import android.content.DialogInterface
import cn.telleto.android.digitize.module.base.BaseActivity
import cn.telleto.android.digitize.module.home.column.StudyColumnActivity
import cn.telleto.android.digitize.module.home.column.StudyColumnFragment
import cn.telleto.android.digitize.pojo.HomeModuleInfo
import cn.telleto.android.digitize.repo.database.api.DBStudyBookApi
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

class DeleteStudyColumnClickListener(
    private val info: HomeModuleInfo.HomeModuleIntroInfo?,
    private val fragment: StudyColumnFragment,
    private val position: Int
) : (DialogInterface?, Int) -> Unit {
    override fun invoke(dialog: DialogInterface?, which: Int) {
        // The dialog is dismissed for every button, before the choice is checked.
        dialog?.dismiss()
        if (which == DialogInterface.BUTTON_POSITIVE) {
            if (info?.dtype.isNullOrEmpty()) {
                fragment.showToast(fragment.getString(R.string.delete_fail))
                return
            }
            if (info?.dtype == "5031") {
                fragment.showToast(fragment.getString(R.string.can_not_delete_study_column))
                return
            }
            val result = DBStudyBookApi.removeUserProduct(info?.dtype!!)
            if (result) {
                fragment.showToast(fragment.getString(R.string.delete_success))
                if (fragment.pageType == "page_edit") {
                    (fragment.activity as? StudyColumnActivity)?.allFragment?.loadData()
                    fragment.loadData()
                } else {
                    (fragment.activity as? StudyColumnActivity)?.editFragment?.loadData()
                    // The view model's set is edited first, then handed to the adapter, and only
                    // the row at position is redrawn.
                    fragment.viewModel.selectedDtypes?.remove(info?.dtype!!)
                    fragment.adapter?.selectedDtypes = fragment.viewModel.selectedDtypes
                    fragment.adapter?.notifyItemChanged(position)
                }
                (fragment.activity as? BaseActivity)?.appState?.refreshData?.value = true
            } else {
                fragment.showToast(fragment.getString(R.string.delete_fail))
            }
        }
    }
}
