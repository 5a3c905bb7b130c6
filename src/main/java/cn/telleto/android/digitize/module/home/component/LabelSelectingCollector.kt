/*
 * Maps each incoming triple of an Int and two flags to one label taken from a live item list, and
 * forwards that label to a downstream collector.
 */
package cn.telleto.android.digitize.module.home.component

import androidx.compose.runtime.snapshots.SnapshotStateList

import welderex.hub.LabelItem

import kotlinx.coroutines.flow.FlowCollector

class LabelSelectingCollector(
    private val downstream: FlowCollector<String?>,
    private val items: SnapshotStateList<LabelItem>,
    private val thresholds: Map<String, Int>,
) : FlowCollector<Triple<Int, Boolean, Boolean>> {
    override suspend fun emit(value: Triple<Int, Boolean, Boolean>) {
        val (p, p2, c) = value
        // When p2 is true or c is false, the label follows the thresholds; otherwise the last item
        // wins, and an empty list gives "free".
        val label = (
                if (p2 || !c) {
                    var min = items.firstOrNull()?.label ?: "free"
                    // Walk the items in order until the first threshold that is not reached
                    for (it in items) {
                        val threshold = thresholds[it.label] ?: continue
                        // E.g. thresholds 10, 20, 30 and p = 25 give the second label; p = 5 keeps
                        // the first item's label.
                        if (p < threshold) break
                        min = it.label
                    }
                    min
                } else {
                    items.lastOrNull()?.label ?: "free"
                }
                )
        downstream.emit(label)
    }
}
