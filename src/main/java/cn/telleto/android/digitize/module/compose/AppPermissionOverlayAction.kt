/*
 * Passes the fixed code 103 to the optional callback; with no callback it does nothing.
 */
package cn.telleto.android.digitize.module.compose

internal class AppPermissionOverlayAction(
    private val onPurchaseCallBack: ((Int) -> Unit)?
) : () -> Unit {
    override fun invoke() {
        onPurchaseCallBack?.invoke(103)
    }
}
