/*
 * Carries out the choice made on a bookshelf card when the activity runs it after its dialog. With
 * refresh true, it updates state on the IO dispatcher through LoginStateUpdater. Otherwise it
 * shows a confirmation alert whose confirm button goes to BookshelfDeleteListener.
 */
package cn.telleto.android.digitize.module.listen.ui

import androidx.lifecycle.viewModelScope
import cn.telleto.android.digitize.pojo.ReadTraningBookCategory
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import welderex.hub.BookshelfDeleteListener
import welderex.hub.CancelDialogListener
import welderex.hub.DialogHelper
import welderex.hub.LoginStateUpdater
import cn.telleto.android.digitize.module.listen.vm.ListenBookshelfViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RefreshOrDeleteBookAction(
    private val refresh: Boolean,
    private val activity: ListenBookshelfActivity,
    private val book: ReadTraningBookCategory.Book
) : () -> Unit {

    override fun invoke() {
        activity.run {
            // The alert names the book by its title, and its cancel button goes to
            // CancelDialogListener.
            if (refresh)
                (viewModel as ListenBookshelfViewModel).run {
                    // The id passed in is the view model's bookId, not the id of the card's book.
                    viewModelScope.launch(Dispatchers.IO) { LoginStateUpdater(this@run, bookId.toString()).update() }
                }
            else DialogHelper.showAlertDialog(currentActivity,
                getString(R.string.title_prompt),
                getString(R.string.delete_book_column_hint, book.title),
                getString(R.string.dialog_sure), BookshelfDeleteListener(this),
                getString(R.string.dialog_cancle), CancelDialogListener()
            )
        }
    }
}
