/*
 * Calls the callback with the stored value inverted and returns Unit.
 */
package welderex.hub

class NegatedCallbackLambda(
    val callback: Function1<Boolean, Unit>,
    val value: Boolean
) : LambdaBase(0),Function0<Any>{

    override fun invoke(): Any {
        callback(!value)
        return Unit
    }
}
