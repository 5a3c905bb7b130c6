package com.welderex.framework.repo.db.api

import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.repo.db.pojo.AppAccountInfo

/** The stored account under the name the web pages' JS bridges use. */
object AccountDbApi {

    /** The signed-in account, or an empty one (no uid) when nobody is signed in. */
    @JvmStatic
    fun getLoginAccountInfo(): AppAccountInfo = WelderexAppAccountApi.getLoginUserInfo() ?: AppAccountInfo()
}
