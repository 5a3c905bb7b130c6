/*
 * Reads the bundled city JSON, parses it with Moshi into a list and publishes it to locationAreas.
 * A missing, empty or unparseable file gives an empty list, and parse errors are logged with the
 * JSON text.
 */
package welderex.hub

import com.welderex.framework.api.WelderexAppFileApi
import com.welderex.framework.api.WelderexAppJsonApi
import com.welderex.log.api.WelderexLogApi
import com.welderex.shop.pojo.LocationAreaInfo
import com.welderex.shop.vm.AddressViewModel

fun AddressViewModel.loadChinaCitiesCoroutine() {
    locationAreas.value = WelderexAppFileApi.getAssetFileText("json/ChinaCitys.json")?.let { json ->
        if (json.isEmpty()) return@let null
        val type = MoshiTypes.newParameterizedType(List::class.java, LocationAreaInfo::class.java)
        runCatching {
            // With nullSafe, a JSON null yields null, which the elvis turns into an empty list.
            WelderexAppJsonApi.moshi.adapter<List<LocationAreaInfo>>(type).nullSafe().fromJson(json)
        }.onFailure {
            WelderexLogApi.exception("WelderexAppJsonApi", it, "fromJson() jsonStr=$json type=$type")
        }.getOrNull()
    } ?: emptyList()
}
