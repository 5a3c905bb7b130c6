// The app's home-module store helper as its callers name it: hands on to AppModuleCache.ModuleHelper.
package welderex.hub

import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppStringApi
import com.welderex.log.api.WelderexLogApi
import org.json.JSONObject

object ModuleHelper {
    @JvmStatic
    fun tag(): String? = AppModuleCache.ModuleHelper.logTag

    @JvmStatic
    fun logTag(): String? = AppModuleCache.ModuleHelper.logTag

    /** Storage domain of one gtype's modules ("module_<gtypeId>"). */
    @JvmStatic
    fun domainOf(gtypeId: String): String = AppModuleCache.ModuleHelper.domainOf(gtypeId)

    /** The price domain ("price_<atypeId>"). */
    @JvmStatic
    fun domain(): String = AppModuleCache.ModuleHelper.priceDomain

    /** The module types (keys of the "lesson" map), in the user's order or the server's. */
    @JvmStatic
    fun lessonModuleKeys(): ArrayList<String>? = AppDomains.getModuleTypes()

    @JvmStatic
    fun moduleTypes(): ArrayList<String>? = AppDomains.getModuleTypes()

    var cachedPriceDetails: JSONObject?
        get() = AppModuleCache.ModuleHelper.cachedPriceDetails
        set(value) {
            AppModuleCache.ModuleHelper.cachedPriceDetails = value
        }

    var cachedPurchasableItems: JSONObject?
        get() = AppModuleCache.ModuleHelper.cachedPurchasableItems
        set(value) {
            AppModuleCache.ModuleHelper.cachedPurchasableItems = value
        }

    /** A dtype's module info JSON from the default store of the current gtype; null when absent or empty. */
    @JvmStatic
    fun getModuleFromDefaultStore(dtype: String): String? {
        val gtypeId = WelderexAppEnvApi.gtypeId.toString()
        val info = ResourceAccess2.getResource(domainOf(gtypeId), dtype)?.let { WelderexAppStringApi.getSafeString(it) }
        WelderexLogApi.debug(logTag(), "getAppModuleInfo() gtypeId=$gtypeId $dtype->$info")
        return if (info.isNullOrEmpty()) null else info
    }
}
