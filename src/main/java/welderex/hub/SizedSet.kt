/*
 * An abstract set base that leaves size and add to subclasses.
 */
package welderex.hub

import java.util.AbstractSet
import kotlin.SinceKotlin

@SinceKotlin("1.1")
abstract class SizedSet<E> : AbstractSet<E>() {
    abstract override val size: Int

    abstract override fun add(element: E): Boolean
}
