package com.welderex.framework.ui.fragment

import android.app.Activity
import android.graphics.Rect
import android.view.View

/**
 * Tells whether the soft keyboard is open over [activity]'s window, from how much of the window's
 * root view the visible frame leaves uncovered.
 */
class AppKeyboardVisibilityHelper(val activity: Activity) {

    val rootView: View by lazy(AppKeyboardVisibilityHelperRootView(this))

    /** True when the keyboard covers more than a quarter of the root view's height. */
    val isKeyboardVisible: Boolean
        get() {
            val frame = Rect()
            rootView.getWindowVisibleDisplayFrame(frame)
            val height = rootView.height
            return height > 0 && height - frame.bottom > height / 4
        }
}
