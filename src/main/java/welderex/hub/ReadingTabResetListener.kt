/*
 * Dialog listener that dismisses the dialog, then clears reading data through a job launched on IO
 * in the view model's scope.
 */
package welderex.hub

import android.content.DialogInterface
import androidx.lifecycle.viewModelScope
import cn.telleto.android.digitize.module.home.fragment.HomeTabReadingFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ReadingTabResetListener(
    private val fragment: HomeTabReadingFragment,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        // The fragment's view model must be a ReadingViewModel, or the cast throws.
        val vm = fragment.getViewModel() as ReadingViewModel
        vm.viewModelScope.launch(Dispatchers.IO) {
            ClearReadingDataJob(vm).run()
        }
    }
}
