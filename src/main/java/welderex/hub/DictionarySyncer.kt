// The app's storing of fetched price pages: the second step of HubRequestManager.pricePage.
package welderex.hub

import cn.telleto.android.digitize.pojo.PricePageBean
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Stores the feedback and notice pages of [pricePageBean]; nothing when the fetch gave none. */
class DictionarySyncer(
    private val pricePageBean: PricePageBean?,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        pricePageBean?.let { HubRequestManager.saveFeedbackPages(it) }
    }
}
