/*
 * A no-argument function that does nothing; instance holds one shared object.
 */
package welderex.hub

class UnitNoopLambda : kotlin.jvm.internal.Lambda<Unit>(0),
    kotlin.jvm.functions.Function0<Unit> {
    override fun invoke() { }
    companion object { val instance = UnitNoopLambda() }
}
