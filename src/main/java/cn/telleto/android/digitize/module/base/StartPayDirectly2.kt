/*
 * Handles a purchase result. The result always goes to the optional callback first. A paid
 * purchase whose purchased dialog hasn't been shown then leads to the success dialog. For app type
 * 8027 buying grant "2054914", the dialog shows only when that order is authorized with ettl 0.
 * Every other case shows it for grant at once.
 */
package cn.telleto.android.digitize.module.base

import androidx.fragment.app.FragmentActivity
import cn.telleto.android.digitize.widgets.dialog.DialogFactory
import com.welderex.framework.api.WelderexAppAuthApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.repo.db.pojo.AppOrderInfo
import com.welderex.framework.repo.pay.pojo.AppPurchaseResultInfo
import welderex.hub.DialogManager

class StartPayDirectly2(
    private val purchaseSuccessCallBack: ((resultInfo: AppPurchaseResultInfo?) -> Unit)?,
    private val grant: String,
    private val activity: FragmentActivity,
) {
    operator fun invoke(purchaseResultInfo: AppPurchaseResultInfo) {
        purchaseSuccessCallBack?.invoke(purchaseResultInfo)
        //支付成功，弹出决权窗口
        if (purchaseResultInfo.payStatus && !purchaseResultInfo.hasShowPurchasedDialog) {
            // atypeId 为 8027 且购买的是该订单时, 需先校验授权
            if (WelderexAppEnvApi.atypeId == 8027 && grant == "2054914") {
                // Only this branch reads the order info and checks authorization.
                val orderInfo: AppOrderInfo? =
                    WelderexAppAuthApi.getOrderInfo("2054914")
                val isAuthed =
                    WelderexAppAuthApi.isAuthorize(orderInfo, false)
                // A null order info or a nonzero ettl leaves the dialog unshown.
                if (isAuthed && (orderInfo != null && orderInfo.ettl == 0L)) {
                    DialogFactory.showPurchaseSuccess(
                        activity, "2054914"
                    ) // 弹出订单窗口
                }
            } else {
                // Any other app type or grant shows the dialog for grant with no authorization
                // check.
                DialogFactory.showPurchaseSuccess(
                    activity, grant
                )
            }
        }

    }
}
