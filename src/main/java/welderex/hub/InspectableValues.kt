/*
 * Answers inspection queries for any InspectableValue with nothing: no name, no value and an empty
 * sequence of elements. Each get method only forwards to its unprefixed twin, so changing a twin
 * changes both results.
 */
package welderex.hub

import androidx.compose.ui.platform.InspectableValue
import androidx.compose.ui.platform.ValueElement

object InspectableValues {
    fun getInspectableName(receiver: InspectableValue): String? {
        return inspectableName(receiver)
    }

    fun inspectableName(receiver: InspectableValue): String? {
        return null
    }

    fun getInspectableValue(receiver: InspectableValue): Any? {
        return inspectableValue(receiver)
    }

    fun inspectableValue(receiver: InspectableValue): Any? {
        return null
    }

    fun getInspectableInfo(receiver: InspectableValue): Sequence<ValueElement> {
        return inspectableInfo(receiver)
    }

    fun inspectableInfo(receiver: InspectableValue): Sequence<ValueElement> {
        return emptySequence()
    }
}
