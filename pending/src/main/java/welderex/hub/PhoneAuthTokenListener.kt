/*
 * Records the outcome of a phone-number auth token request. It writes a boolean through SignInUtil
 * into the shared-preference delegate, then clears the auth listener on the helper held in the
 * reference once either callback has run.
 */
package welderex.hub

import com.welderex.log.api.WelderexLogApi
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.TokenResultListener
import com.mobile.auth.gatewayauth.model.TokenRet

class PhoneAuthTokenListener(val helperRef: ObjectRef<PhoneNumberAuthHelper>, val successFlag:
        SharedPrefDelegate<Boolean>):TokenResultListener{
    override fun onTokenFailed(s: String?) {
        WelderexLogApi.eLog(SignInUtil.getTag() + "->onTokenFailed() data=" + s)
        SignInUtil.saveSuccessFlag(successFlag,false)
        helperRef.element?.setAuthListener(null)
    }

    override fun onTokenSuccess(s: String?) {
        try {
            val tokenRet = TokenRet.fromJson(s)
            WelderexLogApi.nLog(SignInUtil.getTag() + "->onTokenSuccess() code=" + tokenRet.code+" msg="+tokenRet.msg)
            // Only code 600024 writes true. Any other code leaves the flag untouched, and so does
            // a parse failure, which is only logged.
            if ("600024"==tokenRet.code) {
                SignInUtil.saveSuccessFlag(successFlag,true)
            }
        } catch (e: Exception) {
            WelderexLogApi.exception(SignInUtil.getTag(), e)
        }finally {
            helperRef.element?.setAuthListener(null)
        }
    }
}
