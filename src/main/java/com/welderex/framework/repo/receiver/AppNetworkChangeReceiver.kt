package com.welderex.framework.repo.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import com.welderex.framework.api.WelderexAppRequestApi
import com.welderex.framework.base.AppBaseApplication
import com.welderex.log.api.WelderexLogApi

/**
 * Connectivity broadcast receiver for devices without network callbacks: when the network comes
 * back the application resumes its connections. [kind] is kept for the callers' constructor.
 */
class AppNetworkChangeReceiver(private val kind: Int) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        @Suppress("DEPRECATION")
        if (intent?.action != ConnectivityManager.CONNECTIVITY_ACTION) return
        val available = WelderexAppRequestApi.isNetworkAvailable(context)
        WelderexLogApi.nLog("[network] onReceive() kind=$kind available=$available")
        if (available) AppBaseApplication.application.onNetworkResume()
    }
}
