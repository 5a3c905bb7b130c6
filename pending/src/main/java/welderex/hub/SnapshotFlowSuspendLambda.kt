/*
 * Forwards into the collector either a snapshot flow built from the given source or a single null,
 * depending on the condition.
 */
package welderex.hub

import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

suspend fun SnapshotFlowSuspendLambda(flowCollector: FlowCollector<Any?>, condition: Boolean, state: SnapshotSource) {
    // emitAll suspends until this flow completes, and a snapshotFlow keeps emitting on state
    // changes until cancelled.
    val flow: Flow<Any?> = if (condition) snapshotFlow(SnapshotStateLambda(state)) else flowOf(null)
    flowCollector.emitAll(flow)
}
