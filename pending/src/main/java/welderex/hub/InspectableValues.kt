package welderex.hub

import androidx.compose.ui.platform.InspectableValue

/**
 * Every accessor ignores its receiver: name and value are always null, info always the empty
 * sequence source.
 */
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

    fun getInspectableInfo(receiver: InspectableValue): SequenceSource {
        return inspectableInfo(receiver)
    }

    fun inspectableInfo(receiver: InspectableValue): SequenceSource {
        return EmptySequenceSource.instance
    }
}
