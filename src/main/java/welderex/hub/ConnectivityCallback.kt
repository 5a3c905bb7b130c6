// The app's default-network callback: when a network becomes available the application resumes its connections.
package welderex.hub

import android.net.ConnectivityManager
import android.net.Network
import com.welderex.framework.base.AppBaseApplication
import com.welderex.log.api.WelderexLogApi

class ConnectivityCallback(private val kind: Int) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        WelderexLogApi.nLog("[network] onAvailable() kind=$kind")
        AppBaseApplication.application.onNetworkResume()
    }

    override fun onLost(network: Network) {
        WelderexLogApi.nLog("[network] onLost() kind=$kind")
    }
}
