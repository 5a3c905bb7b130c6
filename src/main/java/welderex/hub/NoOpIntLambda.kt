package welderex.hub

import kotlin.jvm.internal.Lambda

/**
 * Callback that ignores the given int.
 */
object NoOpIntLambda : Lambda<Unit>(1), Function1<Int, Unit> {
    /**
     * Empty body; one shared object serves every caller that needs an Int callback.
     */
    override fun invoke(value: Int) { }
}
