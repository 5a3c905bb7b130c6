/*
 * Returns the fixed string used as DialogBookUpgrade's TAG.
 */
package cn.telleto.android.digitize.module.purchase.ui

internal object DialogBookUpgradeTagSupplier : Function0<String> {
    override fun invoke(): String {
        return "DialogBookUpgrade"
    }
}
