// The app's download of the files the price pages use: the last step of HubRequestManager.pricePage.
package welderex.hub

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/** Downloads each "domain####key" entry of [urlSet] that is not stored yet. */
class FileDownloader(
    private val urlSet: Ref.ObjectRef<Any?>,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val entries = urlSet.element as? List<*> ?: return
        for (entry in entries) {
            val parts = (entry as? String)?.split("####") ?: continue
            if (parts.size != 2) continue
            HubRequestManager.downloadPricePageResource(parts[0], parts[1])
        }
    }
}
