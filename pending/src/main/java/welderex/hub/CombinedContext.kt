/*
 * Stores a coroutine context as an immutable left-leaning chain: left holds the older elements and
 * element holds the newest. get walks from the newest element to the oldest, fold visits them
 * oldest first, and minusKey rebuilds only the part of the chain that changes. The innermost left
 * is expected to be a single Element.
 */
package welderex.hub

import java.io.Serializable

@SinceKotlin("1.3")
public class CombinedContext(
    public val left: CoroutineContext,
    public val element: CoroutineContext.Element
) : CoroutineContext, Serializable {
    /**
     * The loop is iterative rather than recursive, and it returns the first match found from the
     * newest end.
     */
    public override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        var cur = this
        while (true) {
            cur.element[key]?.let { return it }
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                return next[key]
            }
        }
    }

    /**
     * Folding left first hands elements to operation in the order they were added.
     */
    public override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R =
        operation(left.fold(initial, operation), element)

    public override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        // On a match, left is returned as it is, without searching it for the same key.
        element[key]?.let {
            return left
        }
        val newLeft = left.minusKey(key)
        return when {
            // Reusing this or element when possible avoids allocating a new node when nothing was
            // removed or only one element remains.
            newLeft === left -> this
            newLeft === EmptyContext -> element
            else -> CombinedContext(newLeft, element)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CombinedContext) return false
        // both chains must hold the same number of elements
        var otherSize = 2
        var otherCur: CombinedContext = other
        while (true) {
            otherCur = otherCur.left as? CombinedContext ?: break
            otherSize++
        }
        var size = 2
        var cur: CombinedContext = this
        while (true) {
            cur = cur.left as? CombinedContext ?: break
            size++
        }
        if (otherSize != size) return false
        // every element of this context must be present in the other one
        cur = this
        while (true) {
            if (other.get(cur.element.key) != cur.element) return false
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                // A chain whose innermost left is not an Element throws ClassCastException here.
                val last = next as CoroutineContext.Element
                return other.get(last.key) == last
            }
        }
    }

    override fun hashCode(): Int {
        // A sum does not depend on order, which matches equals ignoring the order of elements.
        return left.hashCode() + element.hashCode()
    }

    override fun toString(): String {
        // For example, elements A then B print as "[A, B]".
        return "[" + fold("") { acc, element ->
            if (acc.isEmpty()) element.toString() else "$acc, $element"
        } + "]"
    }
}
