/*
 * A zero-argument function that does nothing, shared through one companion instance.
 */
package welderex.hub

class NoopLambda : kotlin.jvm.internal.Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() = Unit

    companion object {
        val instance = NoopLambda()
    }
}
