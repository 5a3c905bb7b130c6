/*
 * Supplies the account theme color as an Int, parsing the environment's color string with
 * Color.parseColor.
 */
package com.welderex.account.ui

import android.graphics.Color
import com.welderex.framework.api.WelderexAppEnvApi

internal class ThemeColorSupplier : () -> Int {

    companion object {
        val instance = ThemeColorSupplier()
    }

    override fun invoke(): Int {
        return Color.parseColor(WelderexAppEnvApi.getAccountThemeColor())
    }
}
