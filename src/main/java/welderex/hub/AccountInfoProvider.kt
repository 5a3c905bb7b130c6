// The app's account info access: the signed-in user's info, or an empty one (uid unset) when signed out.
package welderex.hub

import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.repo.db.pojo.AppAccountInfo

object AccountInfoProvider {
    @JvmStatic
    fun getAccountInfo(): AppAccountInfo = WelderexAppAccountApi.getLoginUserInfo() ?: AppAccountInfo()
}
