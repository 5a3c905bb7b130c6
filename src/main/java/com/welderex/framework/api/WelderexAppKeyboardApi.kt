/*
 * Static helpers that show or hide the soft keyboard for a view and do nothing when the view is
 * null. Showing first makes the view focusable and focuses it, because the input method shows the
 * keyboard for the focused view. Hiding uses the view's window token and then clears focus.
 */
package com.welderex.framework.api

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Shows and hides the soft keyboard for a view.
 */
class WelderexAppKeyboardApi {
    companion object {

        @JvmStatic
        fun showKeyboard(view: View?) {
            if (view == null) return
            view.isFocusable = true
            view.isFocusableInTouchMode = true
            view.requestFocus()
            val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        }

        @JvmStatic
        fun hideKeyboard(view: View?) {
            if (view == null) return
            val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.hideSoftInputFromWindow(view.windowToken, 0)
            view.clearFocus()
        }
    }
}
