/*
 * Runs the bookshelf change picked by the toggle. Adding calls the view model at once, while
 * removing first asks for confirmation in a dialog. The dialog text names bookInfo.title, but both
 * add and remove act on vm.currentBookId.
 */
package cn.telleto.android.digitize.module.listen.ui

import cn.telleto.android.digitize.pojo.ReadTraningBookCategory
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import welderex.hub.DialogManager

class BookshelfDeleteConfirm(
    private val isAdded: Boolean,
    private val activity: ListenBookshelfActivity,
    private val bookInfo: ReadTraningBookCategory.Book
) : () -> Unit {

    override fun invoke() {
        val vm = activity.viewModel
        // True adds the book with no prompt; false only shows the dialog, and nothing is removed
        // until the sure button is pressed.
        if (isAdded) {
            vm.addBookToUser(vm.currentBookId.toString())
        } else {
            DialogManager.dialogFactory.showTextDialog(activity,
                activity.getString(R.string.title_prompt),
                activity.getString(R.string.delete_book_column_hint, bookInfo.title),
                activity.getString(R.string.dialog_sure), /* sureText */
                { dialog, _ ->
                    dialog.dismiss()
                    // Removal happens only from the sure button; the cancel button just dismisses.
                    vm.removeBookToUser(vm.currentBookId.toString())
                },
                activity.getString(R.string.dialog_cancle), /* cancleText */
                { dialog, _ -> dialog.dismiss() }
            )
        }
    }
}
