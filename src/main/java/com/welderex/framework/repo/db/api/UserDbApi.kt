package com.welderex.framework.repo.db.api

import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppRequestApi

/** The signed-in user's state as the sync code checks it. */
object UserDbApi {
    /** Whether a user is signed in and the device holds a client id to sync with. */
    @JvmStatic
    fun hasLoginCid(): Boolean =
        WelderexAppAccountApi.isLogin() && !WelderexAppRequestApi.cid.isNullOrEmpty()
}
