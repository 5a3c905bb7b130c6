/*
 * Presents the entries of the backing object as a mutable set. Lookups, removals, size and clear
 * are forwarded to the backing object, and any attempt to add an entry throws
 * UnsupportedOperationException. Bulk removals call backing.c() before using the inherited logic.
 */
package welderex.hub

class MapEntrySet<K, V>(
    val backing: qv2<K, V>
) : l1<MutableMap.MutableEntry<K, V>>() {

    /**
     * Adding through this view is unsupported, so both add paths throw.
     */
    override fun add(element: MutableMap.MutableEntry<K, V>): Boolean = throw UnsupportedOperationException()

    override fun addAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean = throw UnsupportedOperationException()

    override fun clear() {
        backing.clear()
    }

    override fun iterator(): MutableIterator<MutableMap.MutableEntry<K, V>> =
        qv2.b(backing)

    override fun remove(element: MutableMap.MutableEntry<K, V>): Boolean = this.removeEntry(element)
    override fun removeAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean {
        backing.c()
        return super.removeAll(elements)
    }

    override fun retainAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean {
        backing.c()
        return super.retainAll(elements)
    }

    override fun contains(element: MutableMap.MutableEntry<K, V>): Boolean = this.containsEntry(element)

    override fun containsAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean =
        backing.d(elements)


    fun containsEntry(o: Any?): Boolean {
        // Arguments that are not map entries give false instead of throwing, which is why this
        // takes Any?.
        if (o !is Map.Entry<*, *>) {
            return false
        }
        return backing.e(o)
    }

    @Suppress("UNCHECKED_CAST")
    fun removeEntry(o: Any?): Boolean {
        if (o !is Map.Entry<*, *>) {
            return false
        }
        backing.c()
        // The key cast is unchecked, so a key of another type is passed to backing.g unchanged.
        val index = backing.g(o.key as K)
        // A negative index is treated as an absent key. If the key matches but the value differs,
        // for example key 1 stored with "b" while the entry holds 1 to "a", the result is false
        // and nothing is removed.
        if (index >= 0) {
            val c = backing.c
            if (c!![index] == o.value) {
                backing.k(index)
                return true
            }
        }
        return false
    }

    override val size: Int
        get() = backing.i

    override fun isEmpty(): Boolean =
        backing.isEmpty()
}
