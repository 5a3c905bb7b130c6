/*
 * When invoked, shows a confirm/cancel text dialog built by DialogFactory and calls
 * onRemoveFromShelf only when the user confirms. The title, message and button labels all come
 * from string resources.
 */
package cn.telleto.android.digitize.module.exam.ui

import android.content.Context
import android.content.DialogInterface
import cn.telleto.android.digitize.widgets.dialog.DialogFactory
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import welderex.hub.GradeRecommendItem

/**
 * 弹出确认对话框，确认后把教材移出书架
 * @param context 上下文对象
 */
class RemoveFromShelfAction(
    private val context: Context,
    private val item: GradeRecommendItem,
    private val onRemoveFromShelf: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        // The message resource is formatted with item.title as its argument.
        DialogFactory.showTextDialog(context,
            context.getString(R.string.title_prompt),
            context.getString(R.string.delete_book_column_hint, item.title),
            context.getString(R.string.dialog_sure),
            { di, _ ->
                di.dismiss()
                // The dialog is dismissed first, so the removal callback runs after the dialog
                // closes.
                onRemoveFromShelf.invoke()
            },
            context.getString(R.string.dialog_cancle),
            dismissDialog(
            ))
    }

    /**
     * A new cancel listener is built on each invoke call.
     */
    companion object {
        // 取消按钮只关闭对话框
        private fun dismissDialog(
        ):DialogInterface.OnClickListener{
            return DialogInterface.OnClickListener { di, _ -> di.dismiss() }
        }
    }
}
