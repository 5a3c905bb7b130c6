/*
 * Runs one login request for the sign-on screen and returns the result bean. The request type
 * comes from the activity's isMobileLogin when invokeSuspend runs, not from which constructor
 * values are non-null.
 */
package com.welderex.account.ui

import com.welderex.account.repo.network.pojo.AccountLoginBean
import welderex.hub.AccountLoginRequest

internal class LoginRequestJob(private val activity:WelderexSignOnActivity,private val mobileEmailName:String?
                              , private val smsCode:String?
                              , private val accountName:String?
                              , private val password:String?
                              , private val accountId:String?){

    /**
     * Not a suspend function despite its name; loginWithCredentials calls it inside
     * async(Dispatchers.IO) and awaits the bean.
     */
    fun invokeSuspend(): AccountLoginBean {
        // Mobile mode sends type 5 with only the mobile value and SMS code, and drops accountName,
        // password and accountId.
        val loginResult = if (activity.isMobileLogin) {
            AccountLoginRequest.requestLoginV2(
                5,
                mobileEmailName,
                null,
                null,
                smsCode,
                null,
                null,
                null,
                null,
                null
            )
        } else {
            // Account mode sends type 4 with the mobile/email value, account name, password and
            // accountId, and drops smsCode.
            AccountLoginRequest.requestLoginV2(
                4,
                mobileEmailName,
                accountName,
                password,
                null,
                null,
                accountId,
                null,
                null,
                null
            )
        }
        return loginResult
    }
}
