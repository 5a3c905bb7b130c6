/*
 * Guards deleting the user's items: onMyDeleteClick runs only when some dtype is selected,
 * otherwise the course_select_none_hint toast is shown.
 */
package cn.telleto.android.digitize.module.home.component

import android.content.Context

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

import com.welderex.framework.api.WelderexAppUiApi

internal class DeleteMyItemsAction(
    private val onMyDeleteClick: () -> Unit,
    private val context: Context,
    private val selectedMyDtypes: androidx.compose.runtime.MutableState<Set<String>>
) : () -> Unit {
    /**
     * An empty selection never reaches onMyDeleteClick.
     */
    override fun invoke() { if (selectedMyDtypes.value.isNotEmpty()) onMyDeleteClick() else WelderexAppUiApi.showToast(context.getString(R.string.course_select_none_hint)) }
}
