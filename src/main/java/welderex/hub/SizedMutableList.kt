package welderex.hub

@SinceKotlin("1.1")
abstract class SizedMutableList<E> : java.util.AbstractList<E>(), MutableList<E> {

    abstract override fun add(index: Int, element: E)

    abstract override fun removeAt(index: Int): E

    abstract override fun set(index: Int, element: E): E

    abstract override val size: Int
}
