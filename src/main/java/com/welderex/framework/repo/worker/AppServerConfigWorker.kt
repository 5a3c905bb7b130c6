package com.welderex.framework.repo.worker

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppRequestApi
import com.welderex.framework.repo.db.impl.KeyValueStore
import com.welderex.log.api.WelderexLogApi
import com.welderex.request.api.WelderexRequestDns
import org.json.JSONObject

/**
 * Refreshes the server configuration at launch: makes sure the client id exists, then asks the
 * "uc." server for the current host/IP table (sending the version held) and stores a newer one
 * through WelderexRequestDns. Nothing changes when the server can't be reached.
 */
class AppServerConfigWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        val start = System.currentTimeMillis()
        WelderexLogApi.nLog("[LIFECYCLE]=execute AppServerConfigWorker worker")
        try {
            val cid = WelderexAppRequestApi.getCid()
            if (!cid.isNullOrEmpty()) {
                val dns = WelderexRequestDns.getInstance()
                val ver = dns.getDnsDataVer(applicationContext)
                val answer = WelderexAppRequestApi.stringRequest("uc.", "dnsconfig.php?") { it.put("dnsver", ver) }
                val json = answer?.let { runCatching { JSONObject(it) }.getOrNull() }
                if (json != null && json.optInt("state") == 1 && json.has("data")) {
                    val serverTag = KeyValueStore.get(0, "0009") ?: ""
                    dns.updateWelderexDnsData(answer, applicationContext, WelderexAppEnvApi.isShangdi, serverTag)
                }
            }
        } catch (e: Exception) {
            WelderexLogApi.exception("AppServerConfigWorker", e)
        }
        WelderexLogApi.nLog("[MT] server config request(${System.currentTimeMillis() - start})")
        return Result.success()
    }
}
