/*
 * Builds the grant exchange request body. action and type are added only when they are non-null
 * and non-empty, so an empty string leaves the key out.
 */
package cn.telleto.android.digitize.repo.network

import com.welderex.framework.api.WelderexAppAuthApi
import com.welderex.framework.api.WelderexAppEnvApi
import org.json.JSONObject

// `exchangeGrant()`.
internal class ExchangeGrantDataBean(
    private val action: String?,
    private val type: String?
) : (JSONObject) -> Unit {
    // `exchangeGrant()`.
    override fun invoke(cdata: JSONObject) {
        if (!(action == null || action.isEmpty())) {
            cdata.put("action", action)
        }
        val userPaymentUnlimitedCert = WelderexAppAuthApi.getUserPaymentUnlimitedCert()
        // The stored unlimited payment certificate goes out as oldgrant only when one exists and
        // the app type id equals 10034; otherwise the key is absent.
        if (userPaymentUnlimitedCert.isNotEmpty() && WelderexAppEnvApi.getAtypeId() == 10034) {
            cdata.put("oldgrant", userPaymentUnlimitedCert)
        }
        if (!(type == null || type.isEmpty())) {
            cdata.put("type", type)
        }
    }
}
