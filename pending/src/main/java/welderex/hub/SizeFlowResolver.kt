/*
 * Suspends until the flow from qv(host.c) yields its first value, then returns it.
 */
package welderex.hub

import kotlinx.coroutines.flow.first

class SizeFlowResolver(private val host: ov) : xh4 {
    override suspend fun a() = qv(host.c).first()
}
