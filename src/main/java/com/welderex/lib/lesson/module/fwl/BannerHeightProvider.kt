/*
 * Supplies a fixed height of 200 dp, converted to pixels by dip2px.
 */
package com.welderex.lib.lesson.module.fwl

import com.welderex.framework.api.WelderexAppUiApi
import welderex.hub.Function0

internal object BannerHeightProvider : Function0<Int> {
    override fun invoke(): Int {
        return WelderexAppUiApi.dip2px(200F)
    }
}
