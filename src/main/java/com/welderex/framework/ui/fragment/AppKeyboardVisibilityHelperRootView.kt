/*
 * Returns the helper activity's window decor view as the root view on each call.
 */
package com.welderex.framework.ui.fragment

import android.view.View

internal class AppKeyboardVisibilityHelperRootView(
    private val helper: AppKeyboardVisibilityHelper,
) : Function0<View> {

    override fun invoke(): View {
        return helper.activity.window.decorView
    }
}
