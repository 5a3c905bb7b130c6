package welderex.hub

import kotlin.jvm.JvmField

/**
 * Simple pair of a Boolean and an Int
 */
class IntBoolPair(val isEnabled: Boolean, val count: Int) {
    companion object {
        /**
         * Shared default instance: disabled, with a count of 0.
         */
        @JvmField
        val EMPTY = IntBoolPair(false, 0)
    }
}
