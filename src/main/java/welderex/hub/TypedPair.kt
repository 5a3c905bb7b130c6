/*
 * Holds two serializable values with destructuring, equality on both members, a matching hash and
 * a "(first, second)" text form.
 */
package welderex.hub

import java.io.Serializable

class TypedPair<A, B>(val first: A, val second: B) : Serializable {
    operator fun component1(): A = first
    operator fun component2(): B = second

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TypedPair<*, *>) return false

        if (first != other.first) return false
        if (second != other.second) return false

        return true
    }

    override fun hashCode(): Int {
        // Null members hash as 0, so (null, null) hashes to 0 and (1, null) hashes to 31.
        var result = first?.hashCode() ?: 0
        result = 31 * result + (second?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "($first, $second)"
    }
}
