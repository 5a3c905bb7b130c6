/*
 * Coroutine context element whose key is fixed at construction and whose fold applies the
 * operation once.
 */
package welderex.hub

import kotlin.coroutines.CoroutineContext

abstract class ContextElement(key: CoroutineContext.Key<*>) : CoroutineContext.Element {
    override val key: CoroutineContext.Key<*> = key

    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R {
        return  operation(initial,this);
    }
}
