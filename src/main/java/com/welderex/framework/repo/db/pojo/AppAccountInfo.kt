/*
 * A plain mutable holder of one account's fields, with no logic of its own;
 * AccountDbApi.getLoginAccountInfo hands out a fresh instance when nobody is signed in.
 */
package com.welderex.framework.repo.db.pojo

/**
 * One account row of table_framework_user_0000. uid "0" and auth "-1" mark a logged-out user.
 */
class AppAccountInfo {
    /**
     * Null on a freshly built instance, which tells an empty account apart from a logged-out one,
     * whose uid is "0".
     */
    var uid: String? = null
    var openid: String? = null
    var username: String? = null
    var name: String? = null
    var password: String? = null
    var nickname: String? = null
    var accountType: Int = 0
    var auth: String? = null
    var mobile: String? = null
    var email: String? = null
    var mobile_binding: String? = null
    var refresh: String? = null
    var type: Int = 0
    var loginTime: String? = null
    var iconUrl: String? = null
    var thirdpart: String? = null
    var haspwd: String? = null
    var gender: String? = null
    var birth: String? = null
    var grade: String? = null
    var province: String? = null
    var city: String? = null
    var district: String? = null
    var school: String? = null
    var education: String? = null
    var extra: String? = null

    /**
     * Prints only uid, username, nickname, accountType, type and loginTime, so logging an account
     * leaves out password, auth, refresh and the profile fields.
     */
    override fun toString(): String =
        "AppAccountInfo(uid=$uid, username=$username, nickname=$nickname, accountType=$accountType, type=$type, loginTime=$loginTime)"
}
