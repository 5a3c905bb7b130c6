/*
 * Base class for suspend lambdas with a fixed arity: toString renders the lambda form while no
 * completion is set, otherwise the continuation's form.
 */
package welderex.hub

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

@SinceKotlin("1.3")
public abstract class AritySuspendLambda(
    override val arity: Int,
    completion: Continuation<Any?>?
) : InterceptedContinuation(completion), FunctionBase<Any?> {

    constructor(arity: Int) : this(arity, null)

    override fun toString(): String =
        if (completion == null)
            Reflection.renderLambdaToString(this) // this is lambda
        else
            super.toString() // this is continuation
}
