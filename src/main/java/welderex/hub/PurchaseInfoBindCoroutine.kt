/*
 * Refreshes the VIP purchase screen. It loads purchase info and, when needsReload is set,
 * re-authenticates with authToken on the IO dispatcher. Then it refreshes user info, reloads
 * purchase info and updates floating visibility.
 */
package welderex.hub

import cn.telleto.android.digitize.module.purchase.ui.ModuleUserVipInfoV7Fragment
import com.welderex.framework.api.WelderexAppRequestApi
import com.welderex.log.api.WelderexLogApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Suppress("UNUSED_VALUE")
suspend fun ModuleUserVipInfoV7Fragment.bindPurchaseInfo() {
    WelderexLogApi.debug(logTag(), "bindPurchaseInfo() start")
    vm.loadPurchaseInfo2()
    if (needsReload) {
        withContext(Dispatchers.IO) {
            WelderexAppRequestApi.auth(authToken)
        }
        // Cleared only after auth returns, so if auth throws, the flag stays set.
        needsReload = false
    }
    ModuleUserVipInfoV7Fragment.refreshUserInfo(this)
    vm.loadPurchaseInfo2()
    updateFloatingVisibility()
    WelderexLogApi.debug(logTag(), "bindPurchaseInfo() end")
}
