/*
 * Handles a dialog click by closing the dialog and then reloading the intro on the activity's view
 * model in an IO coroutine.
 */
package welderex.hub

import android.content.DialogInterface
import androidx.lifecycle.viewModelScope
import cn.telleto.android.digitize.module.bookshelf.ui.BookReaderDetailActivity
import cn.telleto.android.digitize.pojo.HomeModuleInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ReaderDeleteDialogListener(
    private val activity: BookReaderDetailActivity,
    private val introInfo: HomeModuleInfo.HomeModuleIntroInfo?
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        val viewModel = activity.viewModel as ModuleIntroViewModel
        // With a null introInfo or bookId this becomes the string "null", and that string is still
        // passed to loadIntro.
        val introJson = introInfo?.bookId.toString()
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.loadIntro(introJson, {})
        }
    }
}
