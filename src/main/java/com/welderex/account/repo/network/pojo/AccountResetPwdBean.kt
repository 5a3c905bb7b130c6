// The account module's password-reset response: state/msg from resetpwd.php.
package com.welderex.account.repo.network.pojo

import com.welderex.framework.repo.network.pojo.AppBaseRequestBean

class AccountResetPwdBean : AppBaseRequestBean() {
    /** The reset token the reply carries once the code is accepted. */
    var token: String? = null
}
