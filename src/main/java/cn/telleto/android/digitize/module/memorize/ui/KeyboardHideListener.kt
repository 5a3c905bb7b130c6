/*
 * Item click handler for the duration list: selects the clicked position in the adapter and hides
 * the soft keyboard from the clicked view.
 */
package cn.telleto.android.digitize.module.memorize.ui

import android.view.View

import com.welderex.framework.api.WelderexAppKeyboardApi

import welderex.hub.BaseBindingAdapter2
import welderex.hub.BookPlanDurationAdapter

class KeyboardHideListener(private val host: BookPlanDurationAdapter) : BaseBindingAdapter2.ItemClickListener {
    override fun onItemClick(position: Int, view: View) {
        host.setSelectedPosition(position)
        WelderexAppKeyboardApi.hideKeyboard(view)
    }
}
