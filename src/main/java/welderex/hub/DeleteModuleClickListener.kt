package welderex.hub

import android.content.DialogInterface
import cn.telleto.android.digitize.module.home.ui.ModulesEditActivity
import cn.telleto.android.digitize.pojo.HomeModuleInfo.HomeModuleIntroInfo
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

/**
 * Confirm handler for module deletion: on OK, shows the result toast, removes the module
 * from the view model's list and dtype cache, and flags the change on the app state.
 */
class DeleteModuleClickListener(
    private val info: HomeModuleIntroInfo?,
    private val activity: ModulesEditActivity
) : (DialogInterface?, Int) -> Unit {

    override fun invoke(dialog: DialogInterface?, which: Int) {
        // The dialog is dismissed for every button before the button is checked.
        dialog?.dismiss()
        if (which != DialogInterface.BUTTON_POSITIVE) return

        // A null info or an empty dtype only shows the failure toast. Nothing is removed and
        // nothing is flagged.
        if (info?.dtype.isNullOrEmpty()) {
            activity.showToast(activity.getString(R.string.delete_fail))
            return
        }

        activity.showToast(activity.getString(R.string.delete_success))
        info?.let {
            val vm = activity.viewModel
            // A new list is assigned, so observers see a fresh value. Only the first module with a
            // matching dtype is removed.
            vm.hotModules.value = vm.hotModules.value.toMutableList().apply {
                val index = vm.hotModules.value.indexOfFirst { m -> m.dtype == it.dtype }
                if (index >= 0) removeAt(index)
            }
            it.dtype?.let { dtype -> vm.dtypeCache?.remove(dtype) }
        }

        activity.appState?.modulesChanged?.value = true
    }
}
