/*
 * A no-argument callback that hands the product id and intro info to the fragment's direct
 * purchase, and does nothing when the info is null.
 */
package cn.telleto.android.digitize.module.auth.ui

import cn.telleto.android.digitize.pojo.HomeModuleInfo

internal class IntroPurchaseAction(
    private val introInfo: HomeModuleInfo?,
    private val fragment: StudyVipPaymentFragment,
    private val productId: String?
) : () -> Unit {
    override fun invoke() {
        introInfo?.let { info ->
            fragment.directPurchase(productId, info)
        }
    }
}
