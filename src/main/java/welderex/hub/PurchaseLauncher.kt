/*
 * Declares the purchase actions a screen can ask for without knowing how they run: a configured
 * purchase of one product, a fixed-price single purchase, a purchase of several products, a
 * purchase-state check, and result handling. Each launch reports through an optional callback that
 * receives an AppPurchaseResultInfo, and the host activity's results are forwarded in through
 * onActivityResult.
 */
package welderex.hub

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.welderex.framework.repo.pay.pojo.AppPurchaseResultInfo
import org.json.JSONArray

interface PurchaseLauncher {

    fun launchPurchase(
        activity: FragmentActivity?,
        productId: String?,
        productType: String?,
        title: String?,
        productName: String?,
        isAutoRenewing: Boolean?,
        priceConfig: JSONArray?,
        isUpgradeSub: Boolean,
        openTime: String?,
        priceOgtName: String?,
        callback: ((AppPurchaseResultInfo) -> Unit)?
    )

    /**
     * Unlike the other launches, the product id, title and name are non-null and the price is a
     * plain Int.
     */
    fun launchSinglePurchase(
        activity: FragmentActivity?,
        productId: String,
        price: Int,
        title: String,
        productName: String,
        callback: ((AppPurchaseResultInfo) -> Unit)?
    )

    fun launchBatchPurchase(
        activity: FragmentActivity?,
        productIds: List<String>?,
        productType: String?,
        title: String?,
        productName: String?,
        isAutoRenewing: Boolean?,
        priceConfig: JSONArray?,
        isUpgradeSub: Boolean,
        openTime: String?,
        priceOgtName: String?,
        callback: ((AppPurchaseResultInfo) -> Unit)?
    )

    fun checkPurchaseState(activity: FragmentActivity)

    /**
     * The result comes in as Any?, so an implementation must check its type before use.
     */
    fun handleResult(finishInfo: Any?)

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
}
