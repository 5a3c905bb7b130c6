/*
 * After a purchase result, stores the server time as the product time for the activity's dtype.
 */
package welderex.hub

import cn.telleto.android.digitize.module.home.ui.HomeModuleWanXianChuActivity
import cn.telleto.android.digitize.repo.database.api.DBStudyBookApi

import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.repo.pay.pojo.AppPurchaseResultInfo

class PurchaseResultHandler(
    val activity: HomeModuleWanXianChuActivity
) : Function1<AppPurchaseResultInfo, Unit> {

    override fun invoke(purchaseResultInfo: AppPurchaseResultInfo) {
        val dtype = activity.dtype ?: return
        // Saves only after a successful payment when the logged-in user has no active product for
        // this dtype; a null dtype skips everything.
        if (purchaseResultInfo.payStatus && !DBStudyBookApi.hasActiveProduct(WelderexAppAccountApi.getCurrentLoginUserUid(), dtype)) {
            DBStudyBookApi.saveProductTime(dtype, WelderexAppEnvApi.getServertime())
        }
    }
}
