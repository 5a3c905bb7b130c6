// The app's network check: whether the device has a usable network.
package welderex.hub

import com.welderex.framework.api.WelderexAppRequestApi

object ConnectivityUtils {
    @JvmStatic
    fun isNetworkConnected(): Boolean = WelderexAppRequestApi.isNetworkAvailable(null)

    @JvmStatic
    fun isNetworkAvailable(): Boolean = WelderexAppRequestApi.isNetworkAvailable(null)
}
