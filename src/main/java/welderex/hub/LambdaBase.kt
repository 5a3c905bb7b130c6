// The app's base of its function objects: the arity a compiled Kotlin lambda keeps.
package welderex.hub

import java.io.Serializable

/** Base of the app's hand-written function classes; [arity] is the number of parameters taken. */
abstract class LambdaBase(private val arity: Int) : Serializable {
    open fun getArity(): Int = arity
}
