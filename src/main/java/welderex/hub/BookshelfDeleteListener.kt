/*
 * Confirm handler for removing a book. It dismisses the dialog, reads the current book id, and
 * calls removeBookToUserBody on the IO dispatcher in the view model's scope, so the work is tied
 * to the view model.
 */
package welderex.hub

import android.content.DialogInterface
import androidx.lifecycle.viewModelScope
import cn.telleto.android.digitize.module.listen.ui.ListenBookshelfActivity
import cn.telleto.android.digitize.module.listen.vm.removeBookToUserBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BookshelfDeleteListener(@JvmField val activity: ListenBookshelfActivity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        val viewModel = activity.viewModel
        // The id is read before the launch, so later selection changes don't affect this removal.
        val selection = activity.viewModel.currentBookId.toString()
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.removeBookToUserBody(selection)
        }
    }
}
