// The app's fetch of the price pages of some dtypes: the first step of HubRequestManager.pricePage.
package welderex.hub

import cn.telleto.android.digitize.pojo.PricePageBean
import com.welderex.framework.api.WelderexAppJsonApi
import com.welderex.framework.api.WelderexAppStringApi
import com.welderex.log.api.WelderexLogApi
import cn.telleto.android.digitize.pojo.ProductResourceInfo
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

/**
 * Asks price_page.php for the pages of [pageType] of each dtype, sending the md5 of the page each
 * dtype has stored ("" when none), so the server only sends what changed. Null on any failure.
 */
class ContentFetcher(
    private val pageType: String,
    private val dtypeIds: List<String>,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> PricePageBean? {
    override suspend fun invoke(scope: CoroutineScope): PricePageBean? {
        val sdata = HubRequestManager.request3("cms.", "price_page.php?") { cdata ->
            val pages = JSONObject()
            for (dtype in dtypeIds) {
                val stored = ResourceStore2.read(dtype, dtype)?.let { WelderexAppStringApi.getSafeString(it) }
                val md5 = stored?.let {
                    runCatching { WelderexAppJsonApi.fromJson<ProductResourceInfo>(it)?.md5 }.getOrNull()
                }
                pages.put(dtype, md5 ?: "")
            }
            cdata.put(pageType, pages)
        } ?: return null
        return runCatching { WelderexAppJsonApi.fromJson<PricePageBean>(sdata) }
            .onFailure { WelderexLogApi.exception(HubRequestManager.tag, it) }
            .getOrNull()
    }
}
