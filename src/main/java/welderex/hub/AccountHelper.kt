// The app's account shortcuts: sign-in state and uid of the current user.
package welderex.hub

import com.welderex.framework.api.WelderexAppAccountApi

object AccountHelper {
    @JvmStatic
    fun isLoggedIn(): Boolean = WelderexAppAccountApi.isLogin()

    /** The signed-in user's uid, "0" when nobody is signed in. */
    @JvmStatic
    fun getUid2(): String = WelderexAppAccountApi.getCurrentLoginUserUid()
}
