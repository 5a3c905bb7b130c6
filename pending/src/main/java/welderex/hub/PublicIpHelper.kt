/*
 * Reads one stored string for an Android context from an app preference store. When the companion
 * initializes, it resolves four property references, two naming ddVer and two naming pIData.
 * getPublicIp2 passes entry 2, the pIData one, as the key to an AppPreferenceDao built on the
 * application context and "010002". A null context logs an error and returns an empty string.
 */
package welderex.hub

import android.content.Context

import com.welderex.log.api.WelderexLogApi
import com.welderex.log.dao.AppPreferenceDao

import kotlin.jvm.internal.PropertyReference0Impl
import kotlin.reflect.KProperty

class PublicIpHelper {
  companion object {
    val propertyDelegates: Array<KProperty<*>> = arrayOf(
        lazy {
          ReflectionFactoryHolder.factory.property0(
              PropertyReference0Impl(PublicIpHelper::class.java, "ddVer", "<v#0>", 0)
          )
        }.value,
        lazy {
          HubUtils.mutableProperty0Of(PublicIpHelper::class.java, "ddVer", "<v#1>", 0, ReflectionFactoryHolder.factory)
        }.value,
        lazy {
          LogFormatter.property0Of(PublicIpHelper::class.java, "pIData", "<v#2>", 0, ReflectionFactoryHolder.factory)
        }.value,
        lazy {
          HubUtils.mutableProperty0Of(PublicIpHelper::class.java, "pIData", "<v#3>", 0, ReflectionFactoryHolder.factory)
        }.value
    )

      fun getPublicIp2(context: Context?): String {
      if (context == null) {
        WelderexLogApi.eLog("[dns] getPublicIp() context is null")
        return ""
      }
        val appPreferenceDao = AppPreferenceDao.delegate
        val appPreferenceDao2 = AppPreferenceDao(context.applicationContext, "010002")
        // The cast throws if the stored value is null or not a String.
        return appPreferenceDao2.getValue(propertyDelegates[2]) as String
    }
  }
}
