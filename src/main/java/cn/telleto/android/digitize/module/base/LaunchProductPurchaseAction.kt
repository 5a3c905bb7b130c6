/*
 * Opens the product purchase screen from a coroutine scope that must also be an Android Context,
 * or the cast throws.
 */
package cn.telleto.android.digitize.module.base

import android.content.Context
import android.content.Intent
import cn.telleto.android.digitize.module.purchase.ui.ProductPurchaseActivity
import kotlinx.coroutines.CoroutineScope

internal class LaunchProductPurchaseAction(
    private val activity: CoroutineScope,
) {
    /**
     * 打开商品购买页
     */
    operator fun invoke() {
        (activity as Context).startActivity(Intent(activity, ProductPurchaseActivity::class.java).apply {
            // The new-task flag lets the start succeed when the context is not an Activity.
            this.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        })
    }
}
