/*
 * A one-argument String function that ignores its argument, with one shared instance.
 */
package welderex.hub

class StringNoopTLambda : kotlin.jvm.internal.Lambda<Unit>(1),
    kotlin.jvm.functions.Function1<String, Unit> {
    override fun invoke(it: String) { }
    companion object { val instance = StringNoopTLambda() }
}
