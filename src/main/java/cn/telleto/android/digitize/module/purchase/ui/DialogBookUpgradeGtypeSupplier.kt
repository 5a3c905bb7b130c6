/*
 * Supplies the current gtype ID from WelderexAppEnvApi when invoked as a function.
 */
package cn.telleto.android.digitize.module.purchase.ui

import com.welderex.framework.api.WelderexAppEnvApi

internal object DialogBookUpgradeGtypeSupplier : Function0<Int> {
    override fun invoke(): Int {
        return WelderexAppEnvApi.getGtypeId()
    }
}
