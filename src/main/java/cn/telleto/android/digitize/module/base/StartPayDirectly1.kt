/*
 * Handles a purchase result. The result always goes to the optional callback first. Then, for a
 * paid purchase whose purchased dialog hasn't been shown, it shows the success dialog for order
 * "2054914", but only if that order is authorized and its ettl is 0.
 */
package cn.telleto.android.digitize.module.base

import androidx.fragment.app.FragmentActivity
import cn.telleto.android.digitize.widgets.dialog.DialogFactory
import com.welderex.framework.api.WelderexAppAuthApi
import com.welderex.framework.repo.db.pojo.AppOrderInfo
import com.welderex.framework.repo.pay.pojo.AppPurchaseResultInfo
import welderex.hub.DialogManager

class StartPayDirectly1(
    private val purchaseSuccessCallBack: ((resultInfo: AppPurchaseResultInfo?) -> Unit)?,
    private val activity: FragmentActivity,
    private val grant: String,
) {
    operator fun invoke(purchaseResultInfo: AppPurchaseResultInfo) {
        // This runs before any status check, so the callback also receives unpaid results.
        purchaseSuccessCallBack?.invoke(purchaseResultInfo)
        //支付成功，弹出决权窗口
        if (purchaseResultInfo.payStatus && !purchaseResultInfo.hasShowPurchasedDialog) {
            val orderInfo: AppOrderInfo? =
                WelderexAppAuthApi.getOrderInfo("2054914")
            val isAuthed =
                WelderexAppAuthApi.isAuthorize(orderInfo, false)
            // A null order info or a nonzero ettl shows nothing, even when authorized.
            if (isAuthed && (orderInfo != null && orderInfo.ettl == 0L)) {
                DialogFactory.showPurchaseSuccess(
                    activity, "2054914"
                ) // 弹出订单窗口
            }
        }

    }
}
