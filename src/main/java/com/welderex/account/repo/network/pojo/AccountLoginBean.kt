// The account module's login response: state/msg plus the account the server offers to bind.
package com.welderex.account.repo.network.pojo

import com.welderex.framework.repo.network.pojo.AppBaseRequestBean

/** State 1 signed in, state 4 the account must bind a mobile number first. */
class AccountLoginBean(
    /** The existing account the mobile number already belongs to. */
    var bindingAccount: String? = null,
    /** The masked mobile number of the one-click login. */
    var flashmob: String? = null,
) : AppBaseRequestBean() {
    /** The signed-in user; null when the login did not complete. */
    var user: LoginUser? = null

    class LoginUser {
        var uid: String? = null
        var auth: String? = null
        /** Seconds until the sign-in must be refreshed; 0 or less for none. */
        var refresh: Long = 0
    }
}
