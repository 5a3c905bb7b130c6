/*
 * A zero-argument function that returns a new empty LinkedHashMap on every call.
 */
package welderex.hub

import java.util.LinkedHashMap

class EmptyMapFactory (arity: Int): LambdaBase(arity),Function0<Any> {
    override fun invoke(): Any {
        return LinkedHashMap<Any, Any>()
    }

    companion object {
        @JvmField
        val instance = EmptyMapFactory(0)
    }

}
