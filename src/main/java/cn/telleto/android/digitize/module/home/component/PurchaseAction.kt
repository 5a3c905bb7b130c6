/*
 * Wraps the purchase callback and runs it unchanged on each call.
 */
package cn.telleto.android.digitize.module.home.component

class PurchaseAction(private val onPurchaseClick: () -> Unit) : () -> Unit {
    override fun invoke() = onPurchaseClick()
}
