/*
 * Checks authorization for a fixed id. The auth request runs on the IO dispatcher and is awaited.
 * The stored result then selects UI state 0, or state -16 together with an account status check.
 */
package welderex.hub

import cn.telleto.android.digitize.module.dict.ui.WordDetailV5TabFragment
import com.welderex.account.api.WelderexAccountModuleApi
import com.welderex.framework.api.WelderexAppAuthApi
import com.welderex.framework.api.WelderexAppRequestApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

suspend fun WordDetailV5TabFragment.checkAuth(scope: CoroutineScope){
    // Awaited so the check below runs only after the request call returns.
    scope.async(Dispatchers.IO) {
        // 请求鉴权接口
        WelderexAppRequestApi.auth("2054912")
    }.await()
    if (WelderexAppAuthApi.isAuthorize("2054912", true)
    ) {
        setUiState(0, viewModel.viewInitialized)
    } else {
        setUiState(-16, viewModel.viewInitialized)
        WelderexAccountModuleApi.checkAccountStatus(activity)
    }
}
