/*
 * Implemented as a no-argument function object so it can be passed wherever a `() -> Unit` is
 * expected. With `refresh` true it starts `addToBookshelf` on the view model's scope and returns
 * at once. Otherwise it builds a confirmation alert from string resources, with the module title
 * in the message, and passes the confirm and cancel listeners to `DialogHelper`.
 */
package cn.telleto.android.digitize.module.bookshelf.ui

import androidx.lifecycle.viewModelScope
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import welderex.hub.DeleteDialogCancelListener
import welderex.hub.DialogHelper
import welderex.hub.ReaderDeleteDialogListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 加入书架，或弹出删除确认对话框
 */
class BookReaderDetailDeleteAction(
    private val activity: BookReaderDetailActivity,
    private val refresh: Boolean
) : () -> Unit {
    override fun invoke() {
        // Read once per invocation and may be null, in which case the dialog message is formatted
        // with a null title.
        val module = activity.viewModel.moduleIntroLiveData.value
        if(refresh) {
            // Runs on the IO dispatcher so the bookshelf write stays off the main thread; the
            // result is not awaited.
            activity.viewModel.viewModelScope.launch(Dispatchers.IO) { activity.viewModel.addToBookshelf() }
        } else {
            val app = activity.currentActivity
            val title = activity.getString(R.string.title_prompt)
            val message = activity.getString(R.string.delete_book_column_hint, module?.title)
            val positive = activity.getString(R.string.dialog_sure)
            val positiveListener = ReaderDeleteDialogListener(activity, module)
            val negative = activity.getString(R.string.dialog_cancle)
            val negativeListener = DeleteDialogCancelListener()
            DialogHelper.showAlertDialog(
                app, title, message,
                positive, positiveListener,
                negative, negativeListener
            )
        }
    }
}
