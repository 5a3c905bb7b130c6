package welderex.hub

import kotlin.jvm.internal.Lambda

/** Action that does nothing. */
object NoOpAction5 : Lambda<Unit>(0), Function0<Unit> {
    /**
     * Has no effect, so calling it any number of times changes nothing.
     */
    override fun invoke() {
    }
}
