/*
 * When invoked, initialises the request API's token using a fixed prefix followed by the app
 * channel.
 */
package welderex.hub

import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppRequestApi

object AliyunTokenInitializer : () -> Unit {
    override fun invoke() {
        // 初始化阿里云Token
        WelderexAppRequestApi.initAliyunToken("ydt" + WelderexAppEnvApi.channel)
    }
}
