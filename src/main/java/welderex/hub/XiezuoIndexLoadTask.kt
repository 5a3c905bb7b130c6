/*
 * Switches the owner's section to XIEZUO, then fills menuItems with the FuluCkxxMenuInfo list
 * parsed from the asset json/xiezuo_index.json. Missing or empty asset text, a JSON null or a
 * parse failure all leave menuItems as an empty list.
 */
package welderex.hub

import android.content.Context

import androidx.compose.runtime.MutableState

import cn.telleto.android.digitize.pojo.FuluCkxxMenuInfo

import com.welderex.framework.api.WelderexAppJsonApi
import com.welderex.log.api.WelderexLogApi

import kotlinx.coroutines.CoroutineScope

internal class XiezuoIndexLoadTask(
    private val context: Context,
    private val owner: MembershipViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The section changes before the asset is read, so it is set even when no menu items load.
        owner.currentSection.value = MembershipViewModel.Section.XIEZUO
        val assetText = FileUtils.readAssetText(context, "json/xiezuo_index.json")
        val parsed = if (assetText == null || assetText.length == 0) {
            null
        } else {
            // Builds the List<FuluCkxxMenuInfo> type explicitly, because Moshi cannot read the
            // element type from the erased List class.
            val type = com.squareup.moshi.Types.newParameterizedType(List::class.java, FuluCkxxMenuInfo::class.java)
            // Parse failures are logged and treated as no data
            runCatching {
                // nullSafe lets a top-level JSON null yield null instead of failing, and that null
                // later becomes an empty list.
                WelderexAppJsonApi.moshi.adapter<List<FuluCkxxMenuInfo>>(type).nullSafe().fromJson(assetText)
            }.onFailure {
                WelderexLogApi.exception("WelderexAppJsonApi", it, "fromJson() jsonStr=$assetText type=$type")
            }.getOrNull()
        }
        (owner.menuItems as MutableState<List<FuluCkxxMenuInfo>>).value = parsed ?: emptyList<FuluCkxxMenuInfo>()
    }
}
