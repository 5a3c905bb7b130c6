/*
 * Passes the chain's parent to onNode when it is non-null, then hands the unchanged chain to the
 * wrapped delegate.
 */
package welderex.hub

import java.io.IOException

class RedirectInterceptor(loggingInterceptor: NodeHandler) : ForwardingNodeHandler(loggingInterceptor) {
    @Throws(IOException::class)
    override fun handle(chain: ChainNode): NodeResult {

        val request = chain.parent()
        request?.let {
            onNode(it)
        }

        return delegate.handle(chain)
    }
}
