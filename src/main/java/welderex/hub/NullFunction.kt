/*
 * A one-argument function that ignores its argument and returns null; instance is shared.
 */
package welderex.hub

import kotlin.jvm.functions.Function1

class NullFunction(arity: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return null
    }

    companion object {
        val instance = NullFunction(1)
    }

}
