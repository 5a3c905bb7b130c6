// The app's listing of the files the stored price pages use: the third step of HubRequestManager.pricePage.
package welderex.hub

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/** Collects "domain####key" entries of the pages of [dtypeIds] into [urlSet] (left null when there are none). */
class ResourceCollector(
    private val dtypeIds: List<String>,
    private val urlSet: Ref.ObjectRef<Any?>,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val urls = Ref.ObjectRef<MutableList<String>?>()
        HubRequestManager.collectResourceUrls(dtypeIds, urls)
        urlSet.element = urls.element
    }
}
