// The account requests under the name the bind-mobile pages call them by: the member they use, handed on to the app's request layer.
package welderex.hub

import com.welderex.framework.repo.network.pojo.AppBaseRequestBean
import kotlinx.coroutines.coroutineScope

object RemoteApi {

    val service: Service = Service

    object Service {
        /**
         * Sends a text or voice verify code to [mobile] through the app's send-code request
         * (SendCodeCoroutine.ResetPwdRequestCoroutine); state 1 on success, else the server's
         * or the "no network" bean.
         */
        suspend fun getBindMobileCode(mobile: String, isVoice: Boolean): AppBaseRequestBean =
            coroutineScope { SendCodeCoroutine.ResetPwdRequestCoroutine(mobile, isVoice)(this) }
    }
}
