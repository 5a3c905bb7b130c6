/*
 * Treats two lists as unchanged when their first items yield equal keys and their sizes match; two
 * empty lists compare equal because both keys are null.
 */
package welderex.hub

@Suppress("UNCHECKED_CAST")
class ListChangeComparator(keySource: ItemConsumer) : (MutableList<Any>, MutableList<Any>) -> Boolean {

    private val keyProvider = keySource as KeyedItemConsumer<Any>

    override fun invoke(before: MutableList<Any>, after: MutableList<Any>): Boolean =
        (before.firstOrNull()?.let { keyProvider.invoke(it) } ==
                after.firstOrNull()?.let { keyProvider.invoke(it) }) &&
                before.size == after.size
}
