package welderex.hub

// Applies transform to the item at the given index
class ListIndexMapper<T, R>(
    val transform: (T) -> R,
    val items: List<T>
) : (Int) -> R {
    /**
     * Throws IndexOutOfBoundsException when p1 is outside the range of items.
     */
    override fun invoke(p1: Int): R = transform(items[p1])
}
