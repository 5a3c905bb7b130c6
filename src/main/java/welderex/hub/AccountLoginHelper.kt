// The app's pre-login step: notes that a login page is about to open for a signed-out user.
package welderex.hub

import com.welderex.log.api.WelderexLogApi

object AccountLoginHelper {
    @JvmStatic
    fun prepareLogin() {
        WelderexLogApi.nLog("[account] login required, opening the account page")
    }
}
