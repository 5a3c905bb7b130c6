/*
 * Loads two menu indexes from asset JSON into the membership state: the first asset, then the
 * second after a 300 ms pause. A missing, empty or unparseable file leaves an empty list in its
 * state.
 */
package welderex.hub

import android.content.Context

import cn.telleto.android.digitize.pojo.FuluCkxxMenuInfo

import com.welderex.framework.api.WelderexAppJsonApi
import com.welderex.log.api.WelderexLogApi
import com.squareup.moshi.Types

import kotlinx.coroutines.delay

suspend fun loadMenuIndexJob(context: Context, state: MembershipViewModel) {
    val __muluJson = FileUtils.readAssetText(context, "json/mulu_index.json")
    state.menuIndex.value = parseMenuIndex(__muluJson) ?: emptyList()
    delay(300)
    val __oxfordJson = FileUtils.readAssetText(context, "json/oxford9_index.json")
    state.oxfordIndex.value = parseMenuIndex(__oxfordJson) ?: emptyList()
}

private fun parseMenuIndex(json: String?): List<FuluCkxxMenuInfo>? {
    // Null or empty text skips parsing entirely.
    if (json.isNullOrEmpty()) return null
    // The list element type is passed at runtime, since generic types are erased.
    val __type = Types.newParameterizedType(MutableList::class.java, FuluCkxxMenuInfo::class.java)
    // Parse failures are logged and yield null
    val __result = runCatching {
        WelderexAppJsonApi.moshi.adapter<List<FuluCkxxMenuInfo>>(__type).nullSafe().fromJson(json)
    }
    __result.exceptionOrNull()?.let { e ->
        WelderexLogApi.exception("WelderexAppJsonApi", e, "fromJson() jsonStr=$json type=$__type")
    }
    return __result.getOrNull()
}
