/*
 * Each iteration calls the factory for a fresh iterator and yields each value paired with its
 * index.
 */
package welderex.hub

/**
 * 通过 [iteratorFactory] 创建 iterator, 并为每个元素附上其索引
 */
class IteratorSequence<out T>(private val iteratorFactory: () -> Iterator<T>) : Iterable<IndexedValue<T>> {
    override fun iterator(): Iterator<IndexedValue<T>> = IndexedIterator(iteratorFactory())
}
