/*
 * Returns the screen width from the UI API for the view's context with false passed, typed as Any.
 */
package com.welderex.ciku.component

import com.welderex.framework.api.WelderexAppUiApi

class ScreenWidthProvider(private val view : WordPageSliceView) : () -> Any {
    override fun invoke() = 
        WelderexAppUiApi.getScreenWidth(view.context, false)
}
