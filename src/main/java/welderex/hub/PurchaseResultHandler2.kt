/*
 * Purchase callback for the module screen. After a successful payment, if the screen has a dtype
 * and the logged-in user has no active product for it, it records the current server time as that
 * product's time.
 */
package welderex.hub

import cn.telleto.android.digitize.module.home.ui.HomeModuleWanXianChuActivity
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.repo.pay.pojo.AppPurchaseResultInfo
import cn.telleto.android.digitize.repo.database.api.DBStudyBookApi

class PurchaseResultHandler2(private val activity: HomeModuleWanXianChuActivity) : (AppPurchaseResultInfo) -> Unit {
    override fun invoke(purchaseInfo: AppPurchaseResultInfo) {
        val dtype = activity.dtype
        if (dtype != null && purchaseInfo.payStatus) {
            if (!DBStudyBookApi.hasActiveProduct(WelderexAppAccountApi.getCurrentLoginUserUid(), dtype)) {
                DBStudyBookApi.saveProductTime(dtype, WelderexAppEnvApi.getServertime())
            }
        }
    }
}
