package welderex.hub

import com.welderex.account.ui.WelderexBindMobileActivity
import com.welderex.log.api.WelderexLogApi

/**
 * The screen's part once a new number is bound and the account's missing nickname and icon were
 * filled in from [nickName] and [icon]: loading ends, the caller gets RESULT_OK and the page closes,
 * as for a rebound number.
 */
suspend fun bindMobileUiCoroutine(activity: WelderexBindMobileActivity, nickName: String?, icon: String?) {
    WelderexLogApi.nLog("bindMobileUiCoroutine() nickName=$nickName icon=$icon")
    WelderexBindMobileActivity.onMobileRebound(activity)
}
