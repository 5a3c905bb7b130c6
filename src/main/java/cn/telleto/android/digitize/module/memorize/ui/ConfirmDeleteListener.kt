/*
 * Handles the delete-confirm buttons: the positive button deletes the book's review plan, reports
 * the book id with false to onResultCallback and closes both dialogs, while any other button only
 * closes both.
 */
package cn.telleto.android.digitize.module.memorize.ui

import android.content.DialogInterface

import cn.telleto.android.digitize.repo.database.api.ReviewLearningDb

//点击确定或者取消回调
class ConfirmDeleteListener(private val dialog: BookPlanEditDialog) : (DialogInterface?, Int) -> Unit {
    override fun invoke(dialog: DialogInterface?, which: Int) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            // The qualified this is needed because the parameter named dialog hides the field.
            ReviewLearningDb.deleteReviewPlan2(this@ConfirmDeleteListener.dialog.bookId)
            this@ConfirmDeleteListener.dialog.onResultCallback?.invoke(this@ConfirmDeleteListener.dialog.bookId, false)
            dialog?.dismiss()
            this@ConfirmDeleteListener.dialog.dismiss()
        } else {
            dialog?.dismiss()
            this@ConfirmDeleteListener.dialog.dismiss()
        }
    }
}
