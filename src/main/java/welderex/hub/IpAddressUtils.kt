package welderex.hub

import android.content.Context
import com.welderex.log.dao.AppPreferenceDao

/** The device's public IP address as last reported by the DNS service (preference "010002"). */
object IpAddressUtils {
    const val tag = "IpAddressUtils"

    @JvmStatic
    fun getPublicIp(context: Context?): String {
        context ?: return ""
        return AppPreferenceDao(context.applicationContext, "010002").getValue(::tag) as? String ?: ""
    }
}
