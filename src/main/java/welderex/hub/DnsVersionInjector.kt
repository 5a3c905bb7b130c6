/*
 * Adds the current DNS data version, read from WelderexRequestDns for the application, to a given
 * JSON object under the key dnsVer, replacing any value already there.
 */
package welderex.hub

import com.welderex.framework.base.AppBaseApplication
import com.welderex.request.api.WelderexRequestDns
import org.json.JSONObject

class DnsVersionInjector : ((JSONObject) -> Unit) {
    companion object {
        @JvmField
        val instance = DnsVersionInjector()
    }

    override fun invoke(cdata: JSONObject) {
        val dnsVersion = WelderexRequestDns.getInstance().getDnsDataVer(AppBaseApplication.application)
        cdata.put("dnsVer", dnsVersion)
    }
}
