package com.welderex.framework.repo.network.pojo

/**
 * Answer of the membership renewal / sign-in refresh: the account's uid and auth and, in seconds,
 * when the sign-in must be refreshed next.
 */
class ReNewBean : AppBaseRequestBean() {
    var uid: String? = null
    var auth: String? = null
    var refresh: Long = 0L
}
