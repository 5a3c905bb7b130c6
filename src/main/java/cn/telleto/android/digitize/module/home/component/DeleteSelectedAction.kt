/*
 * Handles the delete button. When at least one id is selected it calls onDeleteClick; otherwise it
 * shows a hint toast instead.
 */
package cn.telleto.android.digitize.module.home.component

import android.content.Context

import androidx.compose.runtime.MutableState

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

import com.welderex.framework.api.WelderexAppUiApi

class DeleteSelectedAction(private val onDeleteClick: Function0<Unit>, private val context: Context, private val selectedIds: MutableState<Set<String>>) :
    Function0<Unit> {
    override fun invoke() {
        if ((selectedIds.value).isNotEmpty()) {
            onDeleteClick()
            return
        }
        // Reached only when the selection is empty.
        WelderexAppUiApi.showToast(context.getString(R.string.book_select_nont_hint))
    }
}
