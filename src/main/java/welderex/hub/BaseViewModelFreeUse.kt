package welderex.hub

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import cn.telleto.android.digitize.module.base.BaseViewModel
import com.welderex.framework.api.WelderexAppAuthApi
import java.util.Calendar

/**
 * Whether function [appId] may be used once more today. A granted licence for [keyId] (or, without
 * one, for [key]) always may; otherwise today's count, kept under [key] by
 * FreeLimitHub.updateDailyFreeUseCount2, must be below FreeLimitHub.getFreeLimit(appId). When the
 * free uses are spent, the purchase dialog for [appId] opens on [owner] (an activity, or a
 * fragment's activity).
 */
fun BaseViewModel.canFreeUse(owner: Any?, appId: Int, key: String?, keyId: Int? = null): Boolean {
    val grant = keyId?.toString() ?: key.orEmpty()
    if (grant.isNotEmpty() && WelderexAppAuthApi.isAuthorize(grant)) return true
    // The same local-midnight key the counter writes, e.g. "114_<key>_<midnight millis>".
    val dayStart = Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.timeInMillis
    val used = WelderexApi.Storage.get("wys_lwddgjyycd_8027", "${appId}_${key.orEmpty()}_$dayStart")?.toIntOrNull() ?: 0
    if (used < FreeLimitHub.getFreeLimit(appId)) return true
    DialogHelper.showPurchaseDialog((owner as? Fragment)?.activity ?: owner as? FragmentActivity, appId)
    return false
}
